/*
 * Registers this device's Firebase push token with a server's mobile GraphQL API, along with the
 * usernames of the stored users, or with an empty account list when push is off. Callers either
 * toggle push through enablePushNotification, which also saves the choice under the "notification"
 * key, or replay the saved choice with applyPushNotificationOnConfigChanged. Both paths fetch the
 * token asynchronously and send the mutation from a background coroutine. Any failure along the
 * way is dropped without retry.
 */
package online.landanor.app.business.manager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import online.landanor.app.R
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.escape
import online.landanor.app.extension.toJson
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.LocaleManager
import online.landanor.app.util.getResourceString
import org.koin.java.KoinJavaComponent.inject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NotificationManager {

    private val userManager by inject<UserManager>(UserManager::class.java)
    private val securityRepository by inject<SecurityRepository>(SecurityRepository::class.java)
    private val hostManager by inject<HostManager>(HostManager::class.java)

    fun applyPushNotificationOnConfigChanged() {
        // Only a true flag triggers a resend; otherwise nothing is sent.
        val notificationState = securityRepository.getBoolean("notification")
        if (notificationState) {
            enablePushNotification(notificationState)
        }
    }

    /**
     * Disabling does not unsubscribe the token but re-registers it with no accounts. Pass
     * saveNewValue = false to send the state without changing the stored flag.
     */
    fun enablePushNotification(isPushEnabled: Boolean, saveNewValue: Boolean = true) {
        val userList = userManager.getUsers()
        val eosList = userList.toList().map { it.username }
        if (isPushEnabled) {
            applyPushNotification(eosList)
        } else {
            applyPushNotification(listOf())
        }

        if (saveNewValue) {
            securityRepository.setBoolean("notification", isPushEnabled)
        }
    }

    fun applyPushNotification(eosAccounts: List<String>) {
        getDeviceToken {
            applyPushNotificationFor(it, eosAccounts)
        }
    }

    private fun getDeviceToken(onSuccess: (token: String) -> Unit) {
        // If fetching the token fails, onSuccess is never called and the whole request is silently
        // skipped.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(OnCompleteListener { task ->
            if (task.isSuccessful) {
                val token: String = task.result

                onSuccess.invoke(token)
            }
        })
    }

    fun applyPushNotificationFor(token: String, eosAccounts: List<String>) {
        // Read before the coroutine starts and uppercased, e.g. "en" becomes "EN", because it goes
        // into the query unquoted as a GraphQL enum value.
        val langCode = LocaleManager.getLanguage(ContextKeeper.appContext).uppercase()
        GlobalScope.launch {
            try {
                // The mobile API of the server the app works with (the selected one, else the default).
                hostManager.selectedHost.let {
                    AnalyticsHelper.sendEvent("ApiSubscribePush")
                    // A fresh client is built per request. The 5-second timeouts, no redirects and
                    // no retries make a failed attempt end quickly and land in the ignored catch.
                    val client = OkHttpClient.Builder()
                            .connectTimeout(5, TimeUnit.SECONDS)
                            .writeTimeout(5, TimeUnit.SECONDS)
                            .readTimeout(5, TimeUnit.SECONDS)
                            .followRedirects(false)
                            .retryOnConnectionFailure(false)
                            .build()

                    val retrofit = Retrofit
                            .Builder()
                            .baseUrl(LocalHost.url("https://api.mobile.$it"))
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(Gson()))
                            .client(client)
                            .build()

                    val api: PayCashAPI = retrofit.create(PayCashAPI::class.java)
                    val application = getResourceString(R.string.push_application).uppercase()
                    // The GraphQL mutation is a string inside the JSON body, so the accounts' JSON
                    // array is escaped to keep its quotes valid there. Language and application
                    // are inserted bare as enum literals.
                    val puchNotificationRequest = """{"query":"mutation { updatePushNotificationDeviceToken(deviceToken: \"$token\", deviceType: ANDROID, eosAccounts: ${eosAccounts.toJson().escape()}, langCode: $langCode, application: $application) { errors }}","variables":null}"""
                    // The response, including its errors field, is not inspected.
                    api.addPushNotificationRequest(puchNotificationRequest)
                }
            } catch (e: Throwable) {
                // Subscription failures are ignored
            }
        }
    }
}
