/*
 * Finds the accounts a public key can log into. The login manager supplies the account names. Each
 * account is then loaded in parallel on the IO dispatcher, and only the permissions whose first
 * required key equals that key are kept. Entries that already exist in the security repository are
 * flagged before the list goes to the caller. The other methods pass user creation, auth type
 * lookup and push enabling on to the injected managers, and record a one-time notification prompt
 * flag. Koin resolves each dependency lazily, on first use.
 */
package online.landanor.app.ui.login

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.LoginManager
import online.landanor.app.business.manager.NotificationManager
import online.landanor.app.business.manager.WalletManager
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.remote.model.wallet.account.AccountToShow
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.base.BaseViewModel
import online.landanor.app.util.getResourceString
import org.koin.java.KoinJavaComponent

class LoginViewModel : BaseViewModel() {

    private val walletManager: WalletManager by KoinJavaComponent.inject(WalletManager::class.java)
    private val loginManager: LoginManager by KoinJavaComponent.inject(LoginManager::class.java)

    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)
    private val notificationManager: NotificationManager by KoinJavaComponent.inject(NotificationManager::class.java)

    /**
     * Public mutable holders that no method here reads. The publicKey parameter of getAccountNames
     * shadows this field.
     */
    var publicKey: String? = null
    var privateKey: String? = null

    fun getAccountNames(
        publicKey: String,
        onSuccess: (List<AccountToShow>) -> Unit,
        onFailure: (String) -> Unit,
        isAddExtraActiveKey: Boolean = false,
    ) {
        // The callbacks run inside viewModelScope, so they are dropped if the ViewModel is cleared
        // and run back on its main dispatcher once the IO work has been awaited.
        viewModelScope.launch {
            val result = loginManager.getAccountNames(publicKey)

            if (result.isSuccess) {
                result.getOrThrow().let { accountNamesByKeyAccounts ->

                    val allAsync = accountNamesByKeyAccounts.account_names.map { userName ->
                        viewModelScope.async(Dispatchers.IO) {
                            // A missing account, or one with null permissions, yields null for
                            // that name, and filterNotNull later drops it.
                            walletManager.getAccount(userName)?.permissions?.filter {
                                // Only the first key of each permission is compared, so a
                                // permission that lists publicKey in a later position is left out.
                                it.requiredAuth.keys.first().key == publicKey
                            }?.sortedByDescending {
                                // owner permissions come first
                                it.type == PermissionType.OWNER
                            }?.let { accountPermissions ->
                                val accountToShowTempList = ArrayList<AccountToShow>()
                                accountPermissions.forEach { permissionInfo ->
                                    if (permissionInfo.type == PermissionType.OWNER) {
                                        accountToShowTempList.add(
                                            AccountToShow(
                                                userName,
                                                permissionInfo
                                            )
                                        )
                                    }
                                    // A non-owner permission is added only if this user has no
                                    // entry yet with the same first key. Every kept permission has
                                    // publicKey as its first key, and owners sort first. So an
                                    // owner entry blocks all the others, and without an owner only
                                    // the first non-owner is kept. Example: [active, owner] sorts
                                    // to [owner, active]; owner is added and active is skipped
                                    // here.
                                    if (
                                        permissionInfo.type != PermissionType.OWNER &&
                                        !accountToShowTempList.any {
                                            it.username == userName && it.permission.requiredAuth.keys.first().key == permissionInfo.requiredAuth.keys.first().key
                                        }
                                    ) {
                                        accountToShowTempList.add(
                                            AccountToShow(
                                                userName,
                                                permissionInfo
                                            )
                                        )
                                    }
                                    // With isAddExtraActiveKey, an ACTIVE permission is still
                                    // added when no entry holds this same permission. In the
                                    // example above the result becomes [owner, active].
                                    if (permissionInfo.type == PermissionType.ACTIVE && isAddExtraActiveKey) {
                                        if (accountToShowTempList.none {
                                            it.username == userName && it.permission == permissionInfo
                                        }) { accountToShowTempList.add(
                                            AccountToShow(
                                                userName,
                                                permissionInfo
                                            )
                                        ) }
                                    }
                                }
                                return@async accountToShowTempList
                            }
                            return@async null
                        }
                    }
                    // Results keep the order of account_names. If any lookup throws, awaitAll
                    // rethrows and neither callback is invoked.
                    val result = allAsync.awaitAll()
                    val accounts = securityRepository.getAccounts()

                    result.filterNotNull().flatten().also { accountToShows ->
                        accountToShows.forEach { accountToShow ->
                            run loop@ {
                                // The labelled run lets return@loop stop scanning the stored
                                // accounts at the first one that matches both key type and
                                // username. A match marks the entry added and checked in place,
                                // before onSuccess receives the list.
                                accounts.forEach { account ->
                                    if (account.keyType == accountToShow.permission.type && account.username == accountToShow.username) {
                                        accountToShow.isAdded = true
                                        accountToShow.isChecked = true
                                        return@loop
                                    }
                                }
                            }
                        }
                        onSuccess(accountToShows)
                    }
                }
            } else {
                // Every failure of the name lookup is reported as the same network error string,
                // whatever its cause.
                onFailure(getResourceString(R.string.error_network))
            }
        }
    }

    fun addUser(username: String, publicKey: String, privateKey: String, keyType: PermissionType, password: String) {
        loginManager.addUser(username, publicKey, privateKey, keyType, password)
    }

    fun getAuthType(): AuthType {
        return securityRepository.authType
    }

    /**
     * Returns true only while the stored flag is unset. Because the first call sets the flag,
     * every later call returns false.
     */
    fun shouldShowNotificationAlert() : Boolean {
        val asked = securityRepository.getBoolean("notification_asked")
        if (!asked) {
            securityRepository.setBoolean("notification_asked", true)
        }
        return !asked
    }
    
    fun enablePushNotification() {
        // Always passes true, so this method can only turn push notifications on.
        notificationManager.enablePushNotification(true)
    }

}
