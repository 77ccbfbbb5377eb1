/*
 * Declares device trust calls that post a JSON string to the base URL, each marked with
 * SpecificTimeout for a 5000 ms limit. Plain return types mean a non-2xx reply throws.
 */
package online.landanor.app.data.remote.api

import online.landanor.app.data.remote.model.device.DeviceIdResponse
import online.landanor.app.data.remote.model.device.DeviceLimitResponse
import online.landanor.app.data.remote.model.device.NonceResponse
import online.landanor.app.data.remote.model.device.TrustStatusResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TrustApi {

    @SpecificTimeout(TRUST_API_TIMEOUT)
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getTrustStatus(
        @Body body: String
    ): TrustStatusResponse

    @SpecificTimeout(TRUST_API_TIMEOUT)
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getDeviceLimitInfo(
        @Body body: String
    ): DeviceLimitResponse

    @SpecificTimeout(TRUST_API_TIMEOUT)
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getNonce(
        @Body body: String
    ): NonceResponse

    @SpecificTimeout(TRUST_API_TIMEOUT)
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getDeviceId(
        @Body body: String
    ): DeviceIdResponse

    companion object {
        /**
         * All four methods share this value, so one change adjusts them together; read as
         * milliseconds, 5_000 is five seconds.
         */
        const val TRUST_API_TIMEOUT = 5_000
    }
}
