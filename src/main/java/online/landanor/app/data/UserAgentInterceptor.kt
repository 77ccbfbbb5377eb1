/*
 * Sets one fixed User-Agent header on every outgoing request, replacing any existing value, then
 * passes the request on.
 */
package online.landanor.app.data

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class UserAgentInterceptor @JvmOverloads constructor(
    val userAgent: String
) : Interceptor {

    /**
     * Composes the agent string from app name, version, OS release, model, brand, device and
     * default language, for example "App/1.2 (Android 13; M; B D; en)". Locale.US keeps the
     * formatting fixed.
     */
    constructor(
        appName: String,
        appVersion: String
    ) : this(
        String.format(
            Locale.US, "%s/%s (Android %s; %s; %s %s; %s)",
            appName,
            appVersion,
            Build.VERSION.RELEASE,
            Build.MODEL,
            Build.BRAND,
            Build.DEVICE,
            Locale.getDefault().language
        )
    )

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request()
            .newBuilder()
            .header("User-Agent", userAgent)
            .build()
    )
}
