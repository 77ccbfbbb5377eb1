/*
 * Pairs a token with its annual relative profit, kept as a string.
 */
package online.landanor.app.data.remote.model.wallet

data class TokenStatistic(
    val annualRelativeProfit: String,
    val token: TokenData,
)
