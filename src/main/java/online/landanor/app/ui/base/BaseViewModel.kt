/*
 * Base ViewModel that offers subclasses a one-shot error event and the current account with its
 * private key decrypted for signing.
 */
package online.landanor.app.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.base.utils.SingleLiveEvent
import org.koin.java.KoinJavaComponent.inject

/**
 * Base view model sharing error events and the credentials used for signing.
 */
open class BaseViewModel : ViewModel() {

    private val userManager: UserManager by inject(UserManager::class.java)
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)

    val globalErrorMessage = SingleLiveEvent<String>()

    override fun onCleared() {
        super.onCleared()
        // Cancels the coroutines still running in viewModelScope when the model is cleared.
        viewModelScope.cancel()
    }

    /**
     * Returns null when there is no current user, when the auth type is not PIN_CODE, when the PIN
     * is null, or when decryption fails. Otherwise it sets privateKey on the object from
     * userManager.currentUser and returns that object.
     */
    fun getCredentialToSign(): EosAccount? {
        val currentUser = userManager.currentUser ?: return null
        val authType = securityRepository.authType
        if (authType is AuthType.PIN_CODE) {
            val decryptedPrivateKey = userManager.getDecryptedPrivateKey(authType.pinCode ?: return null)
            currentUser.privateKey = decryptedPrivateKey ?: return null
        } else return null
        return currentUser
    }
}
