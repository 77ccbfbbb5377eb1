/*
 * Registers with Koin a 10 MiB disk cache, a default Gson and one shared OkHttpClient built on
 * that cache. The client waits up to 10 seconds to connect and 90 seconds to read or write. It
 * hands redirects back without following them, and it runs the user-agent interceptor before the
 * auth interceptor, in the order they are added.
 */
package online.landanor.app.di

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import online.landanor.app.R
import online.landanor.app.data.AuthInterceptor
import online.landanor.app.data.UserAgentInterceptor
import online.landanor.app.util.Logger
import online.landanor.app.util.getResourceString
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

private const val CONNECT_TIMEOUT = 10L
private const val READ_TIMEOUT = 90L
private const val WRITE_TIMEOUT = 90L

val networkModule = module {
    single {
        val cacheDir = androidApplication().cacheDir
        // 10 * 1024 * 1024 = 10,485,760 bytes, kept in the app's cache directory.
        val size = 10 * 1024 * 1024L
        Cache(cacheDir, size)
    }

    single {
        GsonBuilder().create()
    }

    single {
        OkHttpClient.Builder().apply {
            // Add cache
            cache(get<Cache>())
            // Add timeouts
            connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            // Don't follow redirects
            followRedirects(false)
            // With redirects off, a 3xx response is returned to the caller as is, while failed
            // connections may be retried by OkHttp.
            retryOnConnectionFailure(true)
            // Add user agent interceptor info
            addInterceptor(UserAgentInterceptor(getResourceString(R.string.app_name), "1.8.0"))
            // Add api auth token interceptor
            addInterceptor(AuthInterceptor())
        }.build()
    }
}

private fun logOkHttpMessage(text: String) {
    Logger.e("Okhttp", text)
}
