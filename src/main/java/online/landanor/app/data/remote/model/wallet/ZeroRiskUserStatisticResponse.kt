/*
 * Response body whose data field holds the user's account data.
 */
package online.landanor.app.data.remote.model.wallet

data class ZeroRiskUserStatisticResponse(
    val data: StatisticUserData
)
