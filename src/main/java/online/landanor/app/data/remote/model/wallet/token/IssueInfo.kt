package online.landanor.app.data.remote.model.wallet.token

/**
 * Wraps a single IncomeInfo under the income field.
 */
data class IssueInfo (
    val income: IncomeInfo
)
