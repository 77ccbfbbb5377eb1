/*
 * Backs the splash and PIN flow. It passes credential, biometry and PIN-attempt operations to
 * SecurityRepository and UserManager. fetchStartInfo runs the startup sequence in viewModelScope:
 * it loads the node, parses the build info, checks the server API, then fills SettingsManager's
 * token lists from saved data or the server. Exactly one of onResult or onError is called. The
 * token step resets the maintenance flag, so it has to run before the result check that may set it
 * again.
 */
package online.landanor.app.ui.splash

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import org.koin.java.KoinJavaComponent.inject

import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.users.AuthValueType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.base.BaseViewModel

class SplashViewModel() : BaseViewModel() {
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    private val userManager: UserManager by inject(UserManager::class.java)
    private val settingsManager: SettingsManager by inject(SettingsManager::class.java)
    private val hostManager: HostManager by inject(HostManager::class.java)

    fun hasPassword(): Boolean {
        return securityRepository.hasCredentialToLogin()
    }

    fun getAuthType() = securityRepository.authType

    fun hasUsers() = userManager.hasUsers()

    fun isCredentialCorrect(key: String): Boolean {
        return securityRepository.isCredentialCorrect(key)
    }

    fun setPinCodeToMemory(pinCode: String) {
        securityRepository.setPinCodeToMemory(pinCode)
    }

    /**
     * oldCredential defaults to null, so callers setting a credential for the first time can omit
     * it.
     */
    fun setCredentialToLogin(
        type: AuthValueType,
        oldCredential: String? = null,
        newCredential: String,
    ) {
        userManager.setCredentialToLogin(type, oldCredential, newCredential)
    }

    /**
     * Stores the flag under the raw key "use_biometry". Any reader must use exactly the same
     * string.
     */
    fun enableBiometry() {
        securityRepository.setBoolean(
            "use_biometry",
            true
        )
    }

    fun fetchStartInfo(
        onResult: (String) -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch {
            try {
                val node = hostManager.loadNode()
                settingsManager.getTimestamp()

                val result = settingsManager.parseBuildInfo(node)

                hostManager.checkLoadServerApi()

                // The lambda sets this local flag, so the launch block can tell that onError was
                // already called and skip onResult.
                var tokensFailed = false
                loadAvailableTokens(onError = {
                    tokensFailed = true
                    onError()
                })
                if (tokensFailed) return@launch
                // An excluded language closes the app behind the maintenance notice.
                if (result == "exclude_cause") securityRepository.setMaintenance(true)

                // A null parse result counts as a failure even when the tokens loaded.
                if(result != null) {
                    onResult(result)
                } else {
                    onError()
                }
            } catch (e: Exception) {
                onError()
            }
        }
    }

    private suspend fun loadAvailableTokens(
        onError: () -> Unit
    ) {
        // Cleared at the start of each fetch, so a maintenance state from an earlier run does not
        // survive unless fetchStartInfo sets it again.
        securityRepository.setMaintenance(false)

        // Сначала используем сохраненные данные, при их отсутствии загружаем с сервера
        val lastAvailableTokens = securityRepository.getLastAvailableTokens()
        if (lastAvailableTokens != null) {
            settingsManager.availableTokens = lastAvailableTokens
        } else {
            val serverLoaded = settingsManager.loadListAndOthersTokens()
            if (!serverLoaded) {
                onError()
                return
            }
        }

        // Проверяем cash tokens
        if (securityRepository.getLastCryrtocahes().isNotEmpty() &&
            securityRepository.getLastP2pTokens().isNotEmpty() &&
            securityRepository.getLastIssueInfo().isNotEmpty()
        ) {
            settingsManager.cashTokens = securityRepository.getLastCryrtocahes()
            settingsManager.p2pTokens = securityRepository.getLastP2pTokens()
            settingsManager.issueInfo = securityRepository.getLastIssueInfo()
        } else {
            val cashTokensLoaded = settingsManager.loadTransferableCashTokens()
            if (!cashTokensLoaded) {
                // No return is needed after this call because it is the last step of the method.
                onError()
            }
        }
    }

    fun getPinCodeAttempt(): Int {
        return securityRepository.getInt("pin_code_wrong_attempts")
    }

    /**
     * Read, increment, write, for example a stored 2 becomes 3, and 3 is saved and returned. The
     * caller can compare the returned count against its own limit.
     */
    fun incrementPinCodeAttempt(): Int {
        var attempt = securityRepository.getInt("pin_code_wrong_attempts")
        attempt++
        securityRepository.setInt("pin_code_wrong_attempts", attempt)
        return attempt
    }

    fun pinCodeScreenShowing(isShowing: Boolean) {
        securityRepository.pinCodeScreenShowing = isShowing
    }

    fun resetPinCodeAttempt() {
        securityRepository.setInt("pin_code_wrong_attempts", 0)
    }

    /**
     * Removes the login credential and the "accounts" entry, then zeroes the wrong-PIN counter, so
     * a later login attempt starts from a clean state.
     */
    fun clearData() {
        securityRepository.removeCredentialToLogin()
        securityRepository.remove("accounts")
        resetPinCodeAttempt()
    }
}
