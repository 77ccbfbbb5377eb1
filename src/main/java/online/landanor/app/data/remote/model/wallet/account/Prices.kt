/*
 * Holds a token's price together with its code and decimal precision.
 */
package online.landanor.app.data.remote.model.wallet.account

data class Prices(
    val code: String,
    val token: String,
    val precision: Int,
    val price: Double
)
