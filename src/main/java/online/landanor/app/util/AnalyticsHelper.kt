/*
 * Wraps Firebase Analytics together with a private SharedPreferences file named Analytics. init
 * must run before any other call, because both fields are lateinit and would otherwise throw on
 * access. sendEvent maps an optional label and extra value onto the ITEM_NAME and ITEM_ID
 * parameters. sendOneTimeEvent adds a stored per-name flag in front of it.
 */
package online.landanor.app.util

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHelper {
    private lateinit var preferences: SharedPreferences
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun init(context: Context){
        preferences = context.getSharedPreferences("Analytics", Context.MODE_PRIVATE)
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // Only the first init after install writes the timestamp. Later calls find a non-negative
        // value and keep it.
        if (preferences.getLong("AppInstallTime", -1) < 0){
            preferences.edit().putLong("AppInstallTime", System.currentTimeMillis()).apply()
        }
    }

    fun sendOneTimeEvent(eventName: String){
        if (!preferences.getBoolean(eventName, false)) {
            // The flag is set before sending, so a repeat call with the same name never logs
            // twice.
            preferences.edit().putBoolean(eventName, true).apply()
            sendEvent(eventName)
        }
    }

    fun getAppInstallTime(): Long {
        return preferences.getLong("AppInstallTime", 0)
    }

    fun sendEvent(eventName: String) {
        sendEvent(eventName, null, null)
    }

    fun sendEvent(eventName: String, value: String? = null) {
        sendEvent(eventName, value, null)
    }

    fun sendEvent(eventName: String, label: String?, additionalParameter: String?) {
        Logger.e("Analytics event : $eventName : $label : $additionalParameter")
        val data = Bundle()
        label?.let {
            data.putString(FirebaseAnalytics.Param.ITEM_NAME, label)
        }
        additionalParameter?.let {
            data.putString(FirebaseAnalytics.Param.ITEM_ID, additionalParameter)
        }

        firebaseAnalytics.logEvent(eventName, data)

    }

    fun sendCloneLog(eventName: String, path: String?, packageName: String?) {
        val params: Bundle? =
            Bundle().also {
                // Unlike sendEvent, nulls here become empty strings, so both keys are always
                // present in the bundle.
                it.putString("path", path ?: "")
                it.putString("packageName", packageName ?: "")
            }
        firebaseAnalytics.logEvent(eventName, params)
    }
}
