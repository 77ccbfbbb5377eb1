/*
 * Plain immutable pair of a symbol string and a contract name.
 */
package online.landanor.app.data.remote.model.wallet.token

data class BackedToken(
    val sym: String,
    val contract: String
)
