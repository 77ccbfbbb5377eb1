/*
 * Wraps the remote calls of wallet sign-up and login and the final local save of a new user. Every
 * suspend method switches to Dispatchers.IO, usually sends an analytics event, and resolves its
 * API client through Koin on each call. Failures come back as a value, never as a thrown
 * exception: Result for the lookup calls and RequestResult for the purchase calls. The temporary
 * token returned by reserveUserName is the input to updateWalletPublicKey and createWallet, so
 * reservation must come first. accountSuffixes is shared state that getAccountSuggestions fills
 * and that callers can read afterwards.
 */
package online.landanor.app.business.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

import online.landanor.app.R
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.users.EosUserNames
import online.landanor.app.data.remote.model.users.SuggestedAccountsResponse
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.QueryHelper
import online.landanor.app.util.getResourceString

class LoginManager {

    private val securityRepository by inject<SecurityRepository>(SecurityRepository::class.java)
    private val notificationManager by inject<NotificationManager>(NotificationManager::class.java)
    private val userManager by inject<UserManager>(UserManager::class.java)
    private val hostManager by inject<HostManager>(HostManager::class.java)

    /**
     * Holds the last suffix list the server returned. It only changes when getAccountSuggestions
     * gets a non-null list, so a missing list keeps the previous contents.
     */
    val accountSuffixes = arrayListOf<String>()

    /**
     * Looks up the account names tied to a public key. Any Throwable from the call is returned as
     * Result.failure.
     */
    suspend fun getAccountNames(publicKey: String): Result<EosUserNames> = withContext(Dispatchers.IO) {
        AnalyticsHelper.sendEvent("ApiGetAccountNames")
        // The client is built with hostManager.selectedHyperion as its parameter on every call, so
        // a newly selected host is used on the next lookup.
        val apiInterface = inject<BlockchainAPI>(BlockchainAPI::class.java) {
            parametersOf(hostManager.selectedHyperion)
        }
        try {
            val response = apiInterface.value.getNameAccountByPubToken(publicKey)
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    // Refreshes the available username suffixes, then requests suggestions for the first one
    suspend fun  getAccountSuggestions(): Result<SuggestedAccountsResponse> = withContext(Dispatchers.IO) {
        try {
            val apiInterface = inject<PayCashAPI>(PayCashAPI::class.java)
            val application = ContextKeeper.appContext.getString(R.string.config_app_name).uppercase()
            val accountSuffixesQuery = QueryHelper.buildQuery(
                "query{availableEosAccountsUsernameSuffixes(application:$application){ suffixes }}"
            )
            val preQueryResponse = apiInterface.value.getAccountSuffixes(accountSuffixesQuery)
            val preQueryTableRows = preQueryResponse.data?.availableEosAccountsUsernameSuffixes?.suffixes
            // A null suffix list skips the replace step and leaves the old entries in place, which
            // first() then reads.
            if (preQueryTableRows != null) {
                accountSuffixes.clear()
                accountSuffixes.addAll(preQueryTableRows)
            }

            // If the list is empty, first() throws NoSuchElementException, and the catch turns it
            // into Result.failure. For example, with suffixes ["x", "y"], suggestions are
            // requested only for "x".
            val firstAccountSuffix = accountSuffixes.first()
            AnalyticsHelper.sendEvent("ApiGetAccountSuggestions")
            val suggestedAccountsQuery = QueryHelper.buildQuery(
                "query{accountOrder(usernameSuffix:\"$firstAccountSuffix\"){accounts{username}}}"
            )
            Result.success(apiInterface.value.getSuggestedAccounts(suggestedAccountsQuery))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Returns Success(true) when the response has no error for the name and Success(false) when it
     * has one. Only a thrown exception gives Result.failure.
     */
    suspend fun checkAccountName(username: String): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            AnalyticsHelper.sendEvent("ApiCheckWalletName")
            val apiInterface = inject<PayCashAPI>(PayCashAPI::class.java)
            val checkNameQuery = QueryHelper.buildQuery("query{ checkWalletName(username:\"$username\"){ errors } }")
            val checkNameResponse = apiInterface.value.checkUserName(checkNameQuery)
            Result.success(checkNameResponse.data.checkWalletName?.error == null)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Returns the temporary token on success. Error results carry text meant for display, not an
     * exception.
     */
    suspend fun reserveUserName(username: String, publicKey: String): RequestResult<String> = withContext(Dispatchers.IO) {
        try {
            val deviceID = securityRepository.deviceId
            AnalyticsHelper.sendEvent("ApiReserveWalletName")
            val apiInterface = inject<PayCashAPI>(PayCashAPI::class.java)
            // The application value comes from the push_application resource, uppercased, not from
            // config_app_name as in getAccountSuggestions.
            val application = ContextKeeper.appContext.getString(R.string.push_application).uppercase()
            val reserveNameQuery = QueryHelper.buildQuery(
                "mutation{ startWalletPurchase(username:\"$username\", pubKey:\"$publicKey\", device:ANDROID, " +
                    "deviceId:\"$deviceID\", application: $application){ tempToken errors } }"
            )

            val reserveNameResponse = apiInterface.value.reserveUserName(reserveNameQuery)
            // A 2xx reply can still fail at the data level, so the token and errors fields are
            // checked separately.
            if (reserveNameResponse.isSuccessful) {
                val tempToken = reserveNameResponse.body()?.data?.startWalletPurchase?.tempToken
                // A token wins even if errors is also set. With no token, the exact code
                // "DAILY_LIMIT" maps to the limit message, and any other value maps to the generic
                // reservation error.
                return@withContext if (tempToken != null) {
                    RequestResult.Success(tempToken)
                } else if (reserveNameResponse.body()?.data?.startWalletPurchase?.errors == "DAILY_LIMIT") {
                    RequestResult.Error(getResourceString(R.string.account_create_limit))
                } else {
                    ErrorLogHelper.logErrorEvent("ReserveUsernameException")
                    RequestResult.Error(getResourceString(R.string.error_account_reservation))
                }
            } else {
                ErrorLogHelper.logErrorEvent("ReserveUsernameException")
                return@withContext RequestResult.Error(
                    reserveNameResponse.errorBody()?.string() ?: getResourceString(R.string.error_network)
                )
            }
        } catch (e: Exception) {
            // Only Exception is caught here, unlike the Throwable catches in the Result-returning
            // methods above.
            ErrorLogHelper.logException(e)
            return@withContext RequestResult.Error(getResourceString(R.string.error_network))
        }
    }

    /**
     * Replaces the public key on an existing reservation identified by tempToken.
     */
    suspend fun updateWalletPublicKey(tempToken: String, publicKey: String): RequestResult<Boolean> = withContext(
        Dispatchers.IO) {
        try {
            AnalyticsHelper.sendEvent("ApiUpdatePublicKey")
            val apiInterface = inject<PayCashAPI>(PayCashAPI::class.java)
            val application = ContextKeeper.appContext.getString(R.string.push_application).uppercase()
            val updatePubQuery = QueryHelper.buildQuery(
                "mutation { updateWalletPurchase(tempToken: \"$tempToken\", pubKey:\"$publicKey\", " +
                    "application: $application) { errors } }"
            )

            val updatePubResponse = apiInterface.value.updateWalletPublicKey(updatePubQuery)
            if (updatePubResponse.isSuccessful) {
                // The server's error text is returned unchanged as the error message, so any
                // non-null error fails the update.
                val updatePubError = updatePubResponse.body()?.error
                return@withContext if (updatePubError != null) {
                    ErrorLogHelper.logErrorEvent("UpdatePublicKeyException")
                    RequestResult.Error(updatePubError)
                } else {
                    RequestResult.Success(true)
                }
            } else {
                ErrorLogHelper.logErrorEvent("UpdatePublicKeyException")
                return@withContext RequestResult.Error(
                    updatePubResponse.errorBody()?.string() ?: getResourceString(R.string.error_network)
                )
            }
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            return@withContext RequestResult.Error(getResourceString(R.string.error_network))
        }
    }

    /**
     * Completes the purchase by sending the reservation token together with the device id and
     * integrity token from securityRepository.
     */
    suspend fun createWallet(tempToken: String): RequestResult<Boolean> = withContext(Dispatchers.IO) {
        try {
            AnalyticsHelper.sendEvent("ApiCreateWallet")
            val deviceID = securityRepository.deviceId
            val attestationToken = securityRepository.deviceIntegrityToken
            val apiInterface = inject<PayCashAPI>(PayCashAPI::class.java)
            val application = ContextKeeper.appContext.getString(R.string.push_application).uppercase()

            val createAccountQuery = QueryHelper.buildQuery(
                "query{ verifyPurchaseToken(tempToken:\"$tempToken\", deviceId:\"$deviceID\", " +
                    "token:\"$attestationToken\", paymentType: PURCHASE, application: $application){ errors } }"
            )
            val verificationResponse = apiInterface.value.verifyPurchase(createAccountQuery)
            // Success needs both a 2xx reply and a null verification error. Any other outcome
            // yields the same generic purchase error, without the server's text.
            return@withContext if (verificationResponse.isSuccessful && verificationResponse.body()?.data?.verifyPurchaseToken?.error == null) {
                RequestResult.Success(true)
            } else {
                ErrorLogHelper.logErrorEvent("CreateAccountException")
                RequestResult.Error(getResourceString(R.string.error_purchase_account))
            }
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            return@withContext RequestResult.Error(getResourceString(R.string.error_network))
        }

    }

    /**
     * Runs synchronously and is meant to be called after the remote steps have succeeded.
     */
    fun addUser(
        username: String,
        publicKey: String,
        privateKey: String,
        keyType: PermissionType,
        password: String
    ) {
        // The user is stored first, so the push registration below always refers to a stored
        // account.
        userManager.addUser(username, publicKey, privateKey, keyType, password)
        // The "notification" flag decides whether this account is subscribed to push. When it is
        // false, the account is only stored.
        val isUpdated = securityRepository.getBoolean("notification")
        if (isUpdated) {
            // Only the new username is passed, in a one-element list.
            notificationManager.applyPushNotification(arrayListOf(username))
        }
    }

}
