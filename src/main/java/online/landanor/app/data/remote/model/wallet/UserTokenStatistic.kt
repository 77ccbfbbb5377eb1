/*
 * Pairs a token with its amount and mlnkIncome24h values, both kept as strings.
 */
package online.landanor.app.data.remote.model.wallet

data class UserTokenStatistic(
    val token: TokenData,
    val amount: String,
    val mlnkIncome24h: String
)
