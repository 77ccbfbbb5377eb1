/*
 * Response body whose data field holds the zero-risk token statistics list.
 */
package online.landanor.app.data.remote.model.wallet

data class ZeroRiskStatisticResponse(
    val data: StatisticData
)
