/*
 * Requests an auth token by posting an AuthRequest as JSON to v1/auth/tokens, with a
 * caller-computed X-Signature header; a non-2xx reply throws instead of returning.
 */
package online.landanor.app.data.remote.api

import online.landanor.app.data.remote.model.fiat.AuthRequest
import online.landanor.app.data.remote.model.fiat.AuthResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {
    @POST("v1/auth/tokens")
    @Headers("Content-Type: application/json")
    suspend fun getAuthToken(
        @Body body: AuthRequest,
        @Header("X-Signature") signature: String
    ): AuthResponse
}
