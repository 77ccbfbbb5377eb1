/*
 * Pairs one token's quantity string with its contract, both kept as raw text.
 */
package online.landanor.app.data.remote.model.wallet.token

data class P2PTokenData(
    val quantity: String, val contract: String
)
