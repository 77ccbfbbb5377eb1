package online.landanor.app.data.remote.model.wallet.account

/**
 * The account and key that sign the websocket authentication text.
 */
data class CredentialToSignature(
    val username: String,
    val privateKey: String
)
