package online.landanor.app.data.remote.model.wallet.token

/**
 * Pairs a quantity string with the contract string it belongs to.
 */
data class IncomeInfo (
    val quantity: String,
    val contract: String
)
