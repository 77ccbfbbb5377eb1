package online.landanor.app.data.remote.model.wallet.token

/**
 * One deposit row that pairs a numeric id with its token_in and owner strings.
 */
data class DepositZeroRiskInfo(
        val id: Int,
        val token_in: String,
        val owner: String
)
