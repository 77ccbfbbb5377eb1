/*
 * Holds settings state for the UI: authType is read from SecurityRepository once, when the view
 * model is built, and push notification changes go straight to NotificationManager.
 */
package online.landanor.app.ui.settings

import androidx.lifecycle.MutableLiveData

import online.landanor.app.business.manager.NotificationManager
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.base.BaseViewModel

import org.koin.java.KoinJavaComponent.inject

class SettingsViewModel : BaseViewModel() {

    /**
     * Both dependencies come from Koin's lazy inject, so each is resolved on first use, which for
     * the repository is the init read of authType.
     */
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    private val notificationManager: NotificationManager by inject(NotificationManager::class.java)

    val authType = MutableLiveData<AuthType>()

    init {
        refreshAuthType()
    }

    private fun refreshAuthType() {
        authType.value = securityRepository.authType
    }

    fun enablePushNotification(isPushEnabled: Boolean) {
        notificationManager.enablePushNotification(isPushEnabled)
    }
}
