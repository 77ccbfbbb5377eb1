/*
 * Reports errors and device context to Firebase Crashlytics through its shared singleton.
 * Exceptions are recorded directly, recorded after a set of breadcrumb log lines, or built from an
 * event name. initUserInfo runs on the IO dispatcher and tags later reports with VPN state,
 * connection type, the repository's device id and telephony operator and country values, using the
 * two network checks below. Errors groups string constants by feature.
 */
package online.landanor.app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.net.NetworkInterface
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import online.landanor.app.data.repository.SecurityRepository
import org.koin.java.KoinJavaComponent
import android.telephony.TelephonyManager
import java.util.Locale

object ErrorLogHelper {

    /**
     * Log exception
     *
     * @param e           exception
     */
    fun logException(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Log exception
     *
     * @param e           exception
     * @param extraData   extra description data about exception
     */
    fun logException(e: Throwable, extraData: HashMap<String, String>) {
        // Each entry is written as a log line before recordException so the lines travel with that
        // report; HashMap order is unspecified.
        for (key in extraData.keys) {
            FirebaseCrashlytics.getInstance().log("$key : ${extraData[key]}")
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /**
     * Log event error description string
     *
     * @param eventName
     */
    fun logErrorEvent(eventName: String) {
        // The name is wrapped in a new Exception, so the report's stack trace points here rather
        // than at the caller.
        FirebaseCrashlytics.getInstance().recordException(Exception(eventName))
    }

    /**
     * Init log engine (currently does nothing)
     *
     * @param context
     */
    fun initLogEngine(context: Context) {
    }

    /**
     * Init user info
     *
     * @param context
     */
    suspend fun initUserInfo(context: Context) {
        // Runs on IO because it reads telephony and network-interface state; the caller suspends
        // until every key is set.
        withContext(Dispatchers.IO) {
            // The delegate is lazy: Koin resolves the repository only when deviceId is read, and
            // throws there if SecurityRepository is not registered.
            val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey("VPNActive", isVPNActive())
            // Anything that is not Wi-Fi with internet, including having no network at all, is
            // labelled Cellular.
            if (isConnectedToWifi(context)) {
                crashlytics.setCustomKey("ActiveConnection", "WiFi")
            } else {
                crashlytics.setCustomKey("ActiveConnection", "Cellular")
            }
            // The user id is set only when deviceId is non-null; otherwise no id is set here.
            securityRepository.deviceId?.let {
                crashlytics.setUserId(it)
            }
            crashlytics.setCustomKey("NetworkOperator", manager.networkOperatorName)
            crashlytics.setCustomKey("SimOperator", manager.simOperatorName)
            // Locale.ROOT keeps the uppercasing independent of the device language, avoiding
            // locale-specific case mappings.
            crashlytics.setCustomKey("Country", manager.networkCountryIso.uppercase(Locale.ROOT))
        }
    }

    /**
     * Is active VPN network
     */
    fun isVPNActive(): Boolean {
        try {
            // A null enumeration or a socket or permission error falls into the catch and reports
            // false.
            val interfaces = NetworkInterface.getNetworkInterfaces()
            for (networkInterface in interfaces) {
                // Interfaces that are down or have no addresses are skipped even if their name
                // would match.
                if (!networkInterface.isUp || networkInterface.interfaceAddresses.isEmpty()) continue
                // Substring match on the name: "tun0" or "ppp0" match, while "tun1" does not.
                if (networkInterface.name.contains("tun0") || networkInterface.name.contains("ppp0")) {
                    return true
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Is connected device to wifi
     *
     * @param context
     */
    fun isConnectedToWifi(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network or no capabilities means not on Wi-Fi.
        val network = cm.activeNetwork ?: return false
        val capabilities = cm.getNetworkCapabilities(network) ?: return false
        // Both conditions are required, so Wi-Fi without internet capability returns false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    object Errors {
        const val CREATE_ACCOUNT = "CreateAccountException"

        const val PUSH_NOTIFICATION_SUBSCRIBE = "PushNotificationSubscribeException"
        const val PUSH_NOTIFICATION_UNSUBSCRIBE = "PushNotificationUnsubscribeException"

        const val SET_PIN_CODE = "SetPinCodeException"

        const val CREATE_EXCHANGE = "CreateExchangeOrderException"

        const val ORDER_CARD = "OrderCardException"
        const val ORDER_CARD_COMMISSION = "OrderCardCommissionException"
        const val ORDER_CARD_MAINTENANCE = "OrderCardMaintenanceException"
        const val CARD_DEPOSIT = "CardDepositException"

        const val SEND_TRANSACTION = "SendTransactionException"

        const val ACCOUNT_SUGGESTION = "AccountSuggestionException"

        const val P2P_INFO = "P2PInfoException"
        const val EMPTY_ORDERS = "P2PEmptyOrdersException"

        const val UPDATE_PUBLIC_KEY = "UpdatePublicKeyException"

        const val RESERVE_USERNAME = "ReserveUsernameException"

        const val USER_HIDDEN_INFORMATION ="PrivateInfo"
    }
}
