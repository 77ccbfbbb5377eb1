/*
 * Wraps the list of per-token statistics returned in a zero-risk statistics response.
 */
package online.landanor.app.data.remote.model.wallet

data class StatisticData(
    val totalZeroriskStatistic: ArrayList<TokenStatistic>
)
