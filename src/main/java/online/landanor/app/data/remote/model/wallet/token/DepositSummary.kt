package online.landanor.app.data.remote.model.wallet.token

/**
 * A mutable holder for an mlnkQuantity and an incoming token quantity, along with the incoming and
 * outgoing token symbols.
 */
data class DepositSummary (
    var mlnkQuantity: Double,
    var tokenInQuantity: Double,
    var tokenInSymbol: String,
    var tokenOutSymbol: String
)
