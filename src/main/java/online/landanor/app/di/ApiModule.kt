package online.landanor.app.di

import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.LocalHost
import online.landanor.app.data.remote.api.AuthApi
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.api.BranchApi
import online.landanor.app.data.remote.api.ExmitterApi
import online.landanor.app.data.remote.api.FiatExchangeRateService
import online.landanor.app.data.remote.api.FilesApi
import online.landanor.app.data.remote.api.GraphqlAPI
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.remote.api.PayCashSwapAPI
import online.landanor.app.data.remote.api.SpecificTimeout
import online.landanor.app.data.remote.api.TrustApi
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Branch's REST API and the public currency-rates API; neither has a host function in HostManager.
 */
private const val BRANCH_API_URL = "https://api2.branch.io/"
private const val EXCHANGE_RATES_URL = "https://cdn.jsdelivr.net/npm/@fawazahmed0/currency-api@latest/v1/"

/**
 * One Retrofit service per API interface, each on the shared OkHttpClient and Gson. The services
 * are factories, so each injection takes the host selected at that moment. BlockchainAPI gets its
 * node or Hyperion URL as a Koin parameter.
 */
val apiModule = module {
    factory { (host: String) -> retrofit(host).create(BlockchainAPI::class.java) }
    factory { retrofit(get<HostManager>().payCashHost()).create(PayCashAPI::class.java) }
    factory { retrofit(get<HostManager>().payCashHost()).create(TrustApi::class.java) }
    factory { retrofit(get<HostManager>().authHost()).create(AuthApi::class.java) }
    factory { retrofit(get<HostManager>().exmitterHost()).create(ExmitterApi::class.java) }
    factory { retrofit(get<HostManager>().filesHost()).create(FilesApi::class.java) }
    factory { retrofit(get<HostManager>().payCashSwapHost()).create(PayCashSwapAPI::class.java) }
    factory { retrofit(get<HostManager>().listFamilyHost()).create(GraphqlAPI::class.java) }
    factory { retrofit(LocalHost.url(BRANCH_API_URL)).create(BranchApi::class.java) }
    factory { retrofit(LocalHost.url(EXCHANGE_RATES_URL)).create(FiatExchangeRateService::class.java) }
}

/**
 * Strings go out and come back as they are (the APIs send JSON they build themselves); every other
 * type goes through Gson.
 */
private fun Scope.retrofit(baseUrl: String): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(get<Gson>()))
        .client(get<OkHttpClient>().newBuilder().addInterceptor(SpecificTimeoutInterceptor()).build())
        .build()

/**
 * Applies a method's @SpecificTimeout to the connect, read and write timeouts of its call.
 */
private class SpecificTimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val timeout = chain.request().tag(Invocation::class.java)?.method()?.getAnnotation(SpecificTimeout::class.java)
            ?: return chain.proceed(chain.request())
        return chain
            .withConnectTimeout(timeout.durationMs, TimeUnit.MILLISECONDS)
            .withReadTimeout(timeout.durationMs, TimeUnit.MILLISECONDS)
            .withWriteTimeout(timeout.durationMs, TimeUnit.MILLISECONDS)
            .proceed(chain.request())
    }
}
