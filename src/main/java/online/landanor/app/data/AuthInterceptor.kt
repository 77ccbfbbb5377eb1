/*
 * Passes each request on and, on an HTTP 401, trades the old authorization header through
 * FiatManager for a new one and repeats the request once with it; anything else is returned
 * unchanged.
 */
package online.landanor.app.data

import okhttp3.Interceptor
import okhttp3.Response
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.util.Logger
import org.koin.java.KoinJavaComponent

class AuthInterceptor : Interceptor {

    private val fiatManager: FiatManager by KoinJavaComponent.inject(FiatManager::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val response = chain.proceed(original)

        if (response.code == 401) {
            Logger.e("Auth Interceptor : Token expired")

            val oldAuthHeader = original.header("authorization")
            if (!oldAuthHeader.isNullOrEmpty()) {
                val newAuthHeaderValue = fiatManager.refreshTokenSync(oldAuthHeader)
                // The refresh counts only if it is non-null, differs from the old header and is
                // not the bare "JWT" string; otherwise the original 401 response is returned.
                if (newAuthHeaderValue != null && newAuthHeaderValue != oldAuthHeader && newAuthHeaderValue != "JWT") {
                    // Retry the request with the refreshed token
                    response.close()

                    // The retried response is returned without being checked, so a second 401 is
                    // not refreshed again.
                    return chain.proceed(original
                        .newBuilder()
                        .header("authorization", newAuthHeaderValue)
                        .build()
                    )
                }
            }
        }

        return response
    }
}
