/*
 * Posts JSON string bodies to the base URL of a swap statistics service, where the body picks the
 * query. Every call returns a Response, so callers check the status and a possibly null body
 * before use.
 */
package online.landanor.app.data.remote.api

import online.landanor.app.data.remote.model.swap.AccountProfitStatistics
import online.landanor.app.data.remote.model.swap.AvailableMalinkaResponse
import online.landanor.app.data.remote.model.wallet.ZeroRiskStatisticResponse
import online.landanor.app.data.remote.model.wallet.ZeroRiskUserStatisticResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface PayCashSwapAPI {
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getAvailableMalinka(
        @Body body: String
    ): Response<AvailableMalinkaResponse>

    /**
     * Same body-driven request as the call above; only the reply model differs.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getLiquidityStatistics(
        @Body body: String
    ): Response<AccountProfitStatistics>

    //-------------------------zero risk--------------------------------
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getZeroRiskStatistics(
        @Body body: String
    ): Response<ZeroRiskStatisticResponse>

    /**
     * Shares its request shape with the general zero risk statistics call, so the body must carry
     * the user-specific query.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getZeroRiskUserStatistics(
        @Body body: String
    ): Response<ZeroRiskUserStatisticResponse>
}
