/*
 * Posts apartment queries as a JSON string to the base URL, throwing on non-2xx, and sends wallet
 * auth JSON to a caller-given URL.
 */
package online.landanor.app.data.remote.api

import com.google.gson.JsonObject
import okhttp3.ResponseBody
import online.landanor.app.data.remote.model.flat.ApartmentResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface GraphqlAPI {
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getApartmentInfo(
        @Body body: String
    ): ApartmentResponse

    @POST
    suspend fun sendWalletAuth(
        @Url url: String,
        @Body jsonObject: JsonObject
    ): ResponseBody
}
