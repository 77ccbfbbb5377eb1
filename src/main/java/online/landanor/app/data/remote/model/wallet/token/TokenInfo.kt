/*
 * Holds a token quantity and its contract name as plain strings.
 */
package online.landanor.app.data.remote.model.wallet.token

data class TokenInfo(
    val quantity: String,
    val contract: String,
)
