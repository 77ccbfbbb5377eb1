/*
 * Drives the account-creation screen: it loads suggested account names, checks and reserves a
 * username, and runs a device check before a wallet is created. The username steps share
 * selectedUsername, reservedUsername, reservationToken and the key pair, and reserveUserName must
 * succeed before updateWalletPublicKey or createWallet can use the token. The device check is a
 * chain of numbered steps (IMEI, stored status, device id, integrity check, wallet-count limit) in
 * which each failure goes to onError. onError either restarts an earlier step or turns the error
 * into a WalletCheckEvent on singleEventFlow.
 */
package online.landanor.app.ui.create

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import java.io.IOException
import java.net.SocketTimeoutException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import online.landanor.app.business.interactor.DailyLimitReachedException
import online.landanor.app.business.interactor.DeviceDoesNotExistException
import online.landanor.app.business.interactor.DeviceLimitReachedException
import online.landanor.app.business.interactor.DeviceUncheckedException
import online.landanor.app.business.interactor.DeviceUntrustedException
import online.landanor.app.business.interactor.LimitException
import online.landanor.app.business.interactor.NonceError
import online.landanor.app.business.interactor.TrustDeviceInteractor
import online.landanor.app.business.interactor.UnavailableException
import online.landanor.app.business.interactor.UnknownDeviceException
import online.landanor.app.business.interactor.UnknownDeviceKindException
import online.landanor.app.business.manager.DeviceInfoManager
import online.landanor.app.business.manager.LoginManager
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.remote.model.device.CheckStatus
import online.landanor.app.data.remote.model.device.DeviceInfo
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.users.AccountItem
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.ui.base.BaseViewModel
import online.landanor.app.ui.base.utils.SingleLiveEvent
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString

import org.koin.java.KoinJavaComponent

class CreateAccountViewModel : BaseViewModel() {

    //region Injects
    private val loginManager: LoginManager by KoinJavaComponent.inject<LoginManager>(LoginManager::class.java)
    private val deviceInfoManager: DeviceInfoManager by KoinJavaComponent.inject<DeviceInfoManager>(DeviceInfoManager::class.java)
    private val trustDeviceInteractor: TrustDeviceInteractor by KoinJavaComponent.inject<TrustDeviceInteractor>(TrustDeviceInteractor::class.java)
    private val securityRepository: SecurityRepository by KoinJavaComponent.inject<SecurityRepository>(SecurityRepository::class.java)

    //endregion

    private val _singleEventFlow = MutableSharedFlow<WalletCheckEvent>(replay = 1)
    /**
     * Because replay is 1, a collector that subscribes late, for example after the screen is
     * recreated, still receives the most recent device-check event.
     */
    val singleEventFlow = _singleEventFlow.asSharedFlow()

    // A private mutable SharedFlow for view model events
    private val eventSharedFlow = MutableSharedFlow<CreateViewModelEvent>(replay = 1)

    // A public read-only view of eventSharedFlow
    val eventFlow = eventSharedFlow.asSharedFlow()

    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Separate from isLoading: only loadPullAccounts drives it, so loading suggestions does not
     * share a spinner with the username and device-check requests.
     */
    val isLocalLoading = MutableLiveData<Boolean>(false)
    val isFailedToGetAccounts = MutableLiveData<Boolean>(false)
    val privateKey = MutableLiveData<String>()
    val status = MutableLiveData<String>()

    val accountUserNameConfirmedEvent = SingleLiveEvent<Boolean>()
    val userNameCheckedEvent = SingleLiveEvent<Boolean>()
    val receiveReservationTokenEvent = SingleLiveEvent<Boolean>()
    val accountEvent = SingleLiveEvent<Boolean>()

    /**
     * Recorded by checkUserName whenever the check request itself succeeds, whether the result is
     * true or false.
     */
    var selectedUsername: String? = null
    /**
     * reservedUsername and reservationToken act as a pair: reserveUserName reuses them instead of
     * sending a new request, and updateWalletPublicKey and createWallet read the token.
     */
    var reservedUsername: String? = null
    var reservationToken: String? = null
    /**
     * Set on the first NonceError and never cleared, so the nonce retry happens at most once for
     * the life of this ViewModel.
     */
    private var hasNonceException: Boolean = false
    var publicKey: String? = null

    /**
     * Holds the device id that last produced an UnknownDeviceException, so the same id cannot
     * trigger the reset again.
     */
    private var lastUnknownDeviceId: String? = null

    val accounts = MutableLiveData<List<AccountItem>>()

  fun loadPullAccounts() {
    viewModelScope.launch {
      isFailedToGetAccounts.postValue(false)
      isLocalLoading.postValue(true)
      loginManager.getAccountSuggestions().onSuccess {
        // A success whose accounts list is null is treated as a failure. An empty list is still
        // published to accounts and only logged, so isFailedToGetAccounts stays false in that
        // case.
        it.data?.accountOrder?.accounts?.let { accounts ->
          this@CreateAccountViewModel.accounts.value = accounts
          if (accounts.isEmpty()) ErrorLogHelper.logErrorEvent("AccountSuggestionException")
        } ?: run {
          ErrorLogHelper.logErrorEvent("AccountSuggestionException")
          isFailedToGetAccounts.postValue(true)
        }
      }.onFailure {
        ErrorLogHelper.logException(it)
        // Only the network-failure branch shows a message; the null-data branch above just raises
        // the failure flag.
        globalErrorMessage.value = getResourceString(online.landanor.app.R.string.error_network)
        isFailedToGetAccounts.postValue(true)
      }
      isLocalLoading.postValue(false)
    }
  }

    /**
     * Check the username with the login manager
     * @param username The username to check
     */
    fun checkUserName(username: String) {
        viewModelScope.launch {
            isLoading.postValue(true)

            loginManager.checkAccountName(username).onSuccess {
                // The name is remembered before the result is delivered, so observers of
                // userNameCheckedEvent can read selectedUsername.
                selectedUsername = username
                userNameCheckedEvent.value = it
            }.onFailure {
                ErrorLogHelper.logException(it)
                // A failed request leaves selectedUsername at its earlier value and sends no
                // userNameCheckedEvent.
                globalErrorMessage.value = getResourceString(
                    online.landanor.app.R.string.error_network
                )
            }

            isLoading.postValue(false)
        }
    }

    /**
     * Reserve a username by sending it to the server
     * @param username The username to reserve
     */
    fun reserveUserName(
        username: String,
    ) {
        // Asking again for the name that is already reserved sends no request and reports success
        // at once with the existing token and keys.
        if (username == reservedUsername && reservationToken != null) {
            receiveReservationTokenEvent.postValue(true)
            return
        }

        // The new key pair is stored only once the reservation succeeds, so a failed request keeps
        // the key that matches the earlier reservation.
        val newPrivateKey = KeyUtil.createPrivateKey()
        // Generated on the calling thread before the coroutine starts; if the request fails, this
        // pair is simply dropped.
        val newPublicKey = KeyUtil.toPublicKey(newPrivateKey)

        viewModelScope.launch {
            isLoading.postValue(true)
            when (val response = loginManager.reserveUserName(
                    username = username,
                    publicKey = newPublicKey,
                )
            ) {
                is RequestResult.Success -> {
                    privateKey.value = newPrivateKey
                    publicKey = newPublicKey
                    reservedUsername = username
                    reservationToken = response.data
                    receiveReservationTokenEvent.postValue(true)
                }

                is RequestResult.Error -> {
                    // The earlier reservation, token and keys are left as they were, so the user
                    // can still continue with the name reserved before.
                    receiveReservationTokenEvent.postValue(false)
                    globalErrorMessage.value = response.error
                }
            }
            isLoading.postValue(false)
        }
    }


    fun updateWalletPublicKey(
        newPrivateKey: String,
        newPublicKey: String,
        onSuccess: (() -> Unit)? = null,
    ) {
        // Without a reservation token this returns silently: no request, no loading state and no
        // callback.
        val token = reservationToken ?: return

        viewModelScope.launch {
            isLoading.postValue(true)
            when (val response = loginManager.updateWalletPublicKey(
                    tempToken = token,
                    publicKey = newPublicKey,
                )
            ) {
                is RequestResult.Success -> {
                    // As with reserveUserName, the new key pair replaces the stored one only after
                    // the server accepts the public key. On error onSuccess is not called.
                    privateKey.value = newPrivateKey
                    publicKey = newPublicKey
                    onSuccess?.invoke()
                }

                is RequestResult.Error -> {
                    globalErrorMessage.value = response.error
                }

            }
            isLoading.postValue(false)
        }
    }

    suspend fun createWallet(): RequestResult<Boolean> {
        // Precondition: reserveUserName must have succeeded first, otherwise the non-null
        // assertion throws a NullPointerException.
        return loginManager.createWallet(tempToken = reservationToken!!)
    }

    //region Device check
    fun imeiPermissionGranted(context: Context) {
        // Goes straight to step 2 instead of repeating step 1, so the check does not ask for the
        // permission again even if no IMEI could be saved.
        saveImei(context)
        step2HasDeviceStatus()
    }
    fun step1CheckImei() = viewModelScope.launch {
        val imei = securityRepository.deviceImei
        val isImeiImportant = deviceInfoManager.isImeiImportant

        // The permission is requested only when both conditions hold. A missing IMEI that the
        // manager does not mark as important skips directly to the status check.
        if (imei.isNullOrEmpty() && isImeiImportant) {
            onBaseEventReceived(BaseWalletCheckEventType.REQUEST_IMEI_PERMISSION)
        } else {
            step2HasDeviceStatus()
        }
    }

    private fun step2HasDeviceStatus() = viewModelScope.launch {
        changeLoadingStatus(true) // Set loading before checking status

        // With no local device id there is no stored status to read, so the chain fetches device
        // info and goes on to the integrity check.
        if (!deviceInfoManager.hasLocalDeviceId) {
            step3GetDeviceId()
            return@launch
        }

        val deviceInfoResult = deviceInfoManager.getDeviceInfo()
        deviceInfoResult.exceptionOrNull()?.let { onError(it) }
        // onError has already handled the failure above, so this step just stops.
        if (!deviceInfoResult.isSuccess) return@launch // Exit if deviceInfo failed to load

        val deviceInfo = deviceInfoResult.getOrNull()!!

        when (deviceInfo.checkStatus) {
            CheckStatus.UNCHECKED -> {
                step4PlayIntegrityCheck(deviceInfo)
            }
            CheckStatus.VERIFIED -> {
                // Check whether this device is already trusted
                trustDeviceInteractor.isDeviceAlreadyTrust(deviceInfo.ids.deviceId).onSuccess { token ->
                    if (token) {
                        step5DeviceLimitation(deviceInfo)
                    } else {
                        step4PlayIntegrityCheck(deviceInfo)
                    }
                }.onFailure {
                    onError(it)
                }
            }
            CheckStatus.UNVERIFIED -> {
                // An unverified device ends the check with LIMIT_ERROR through onError.
                onError(LimitException())
            }
        }
    }

    private fun saveImei(context: Context) {
        // Only saves when no IMEI is stored, so a repeated permission grant does not overwrite it.
        if (!deviceInfoManager.hasImei) deviceInfoManager.saveImei(context = context)
    }

    private fun step3GetDeviceId() = viewModelScope.launch {
        deviceInfoManager.getDeviceInfo().onSuccess {
            step4PlayIntegrityCheck(deviceInfo = it)
        }.onFailure { onError(it) }
    }

    private suspend fun step4PlayIntegrityCheck(deviceInfo: DeviceInfo) {
        trustDeviceInteractor.getDeviceTrustStatus(deviceInfo.ids.deviceId).onSuccess {
            // The boolean result decides the stored status and the next step in
            // onSuccessPlayIntegrity.
            onSuccessPlayIntegrity(isDeviceValid = it)
        }.onFailure {
            onError(it)
        }
    }

    suspend fun step5DeviceLimitation(deviceInfo: DeviceInfo) {
        trustDeviceInteractor.isDeviceHasLimitByWalletCount(deviceInfo.ids.deviceId).onSuccess {
            // In the light version the loading state is not cleared here on success. The error
            // path clears it through onError.
            if (!securityRepository.isLightVersion()) changeLoadingStatus(false)
            if (it) {
                onError(LimitException())
            } else {
                // Final step of the chain: this is the only place that emits
                // CheckCompleteSuccessfully.
                onBaseEventReceived(BaseWalletCheckEventType.CHECK_COMPLETE_SUCCESSFULLY)
            }
        }.onFailure {
            onError(it)
        }
    }

    private suspend fun fetchDeviceInfo(onSuccess: (DeviceInfo) -> Unit) {
        deviceInfoManager.getDeviceInfo()
            .onSuccess { onSuccess(it) }
            .onFailure { onError(it) }
    }


    private fun onSuccessPlayIntegrity(isDeviceValid: Boolean) {
        if (isDeviceValid) {
            securityRepository.deviceStatus = CheckStatus.VERIFIED
            // Device info is fetched again after the status is stored, and the limit check is
            // launched as a child coroutine because the callback is not a suspend function.
            viewModelScope.launch { fetchDeviceInfo { launch { step5DeviceLimitation(it) } } }
        } else {
            securityRepository.deviceStatus = CheckStatus.UNVERIFIED
            onError(LimitException())
        }
    }


    //endregion

    //region Events
    private fun changeLoadingStatus(isLoadingVisible: Boolean) {
        isLoading.postValue(isLoadingVisible)
    }

    private fun onError(throwable: Throwable) {
        // Loading is hidden first, so each error branch, including the ones that restart a step,
        // starts with the spinner off until a step turns it on again.
        changeLoadingStatus(false)
        when (throwable) {
            is DeviceUncheckedException -> {
                securityRepository.deviceStatus = CheckStatus.UNCHECKED
                // The stored status is reset and the check restarts at step 2. Because step 2
                // reads device info again, the result of that read decides the next step.
                step2HasDeviceStatus()
            }
            is DeviceDoesNotExistException -> {
                // Clearing the id and token makes step 2 see no local device id, so the restart
                // from step 1 fetches a new one.
                securityRepository.apply {
                    this.deviceId = null
                    this.deviceIntegrityToken = null
                }
                step1CheckImei()
            }

            is NonceError -> {
                // First NonceError: retry from step 3. Any later NonceError ends the check with
                // UNAVAILABLE_ERROR.
                if (hasNonceException) {
                    onBaseEventReceived(BaseWalletCheckEventType.UNAVAILABLE_ERROR)
                } else {
                    hasNonceException = true
                    step3GetDeviceId()
                }
            }

            is DailyLimitReachedException -> onBaseEventReceived(BaseWalletCheckEventType.DAILY_LIMIT_ERROR)
            is UnavailableException -> onBaseEventReceived(BaseWalletCheckEventType.UNAVAILABLE_ERROR)
            is UnknownDeviceKindException -> onBaseEventReceived(BaseWalletCheckEventType.UNKNOWN_DEVICE_KIND_ERROR)
            is UnknownDeviceException -> onUnknownDeviceException()

            is DeviceUntrustedException, is DeviceLimitReachedException, is LimitException -> {
                onBaseEventReceived(BaseWalletCheckEventType.LIMIT_ERROR)
            }

            is IOException, is SocketTimeoutException -> onBaseEventReceived(BaseWalletCheckEventType.NETWORK_ERROR)
            else -> onBaseEventReceived(BaseWalletCheckEventType.TRY_LATER_ERROR)
        }
    }

    private fun onUnknownDeviceException() {
        val currentDeviceId = securityRepository.deviceId
        // Example: the first UnknownDeviceException with id "A" finds null stored, so it records
        // "A", clears the id and restarts. A second one while the id is still "A" emits
        // TRY_LATER_ERROR. If the id is already null on the first call, it equals the initial null
        // and goes straight to TRY_LATER_ERROR.
        if (currentDeviceId != lastUnknownDeviceId) {
            lastUnknownDeviceId = currentDeviceId
            securityRepository.apply {
                this.deviceId = null
                this.deviceIntegrityToken = null
            }
            step1CheckImei()
        } else {
            onBaseEventReceived(BaseWalletCheckEventType.TRY_LATER_ERROR)
        }
    }

    private fun onBaseEventReceived(eventType: BaseWalletCheckEventType) {
        // The when is used as an expression with no else, so adding a constant to
        // BaseWalletCheckEventType will not compile until it is mapped here.
        val sharedEvent = when (eventType) {
            BaseWalletCheckEventType.LIMIT_ERROR -> ShowLimitError
            BaseWalletCheckEventType.NETWORK_ERROR -> ShowNetworkError
            BaseWalletCheckEventType.TRY_LATER_ERROR -> ShowTryLaterError
            BaseWalletCheckEventType.DAILY_LIMIT_ERROR -> ShowDailyLimitError
            BaseWalletCheckEventType.REQUEST_IMEI_PERMISSION -> RequestImeiPermission
            BaseWalletCheckEventType.UNAVAILABLE_ERROR -> ShowUnavailableError
            BaseWalletCheckEventType.UNKNOWN_DEVICE_KIND_ERROR -> ShowUnknownDeviceKindError
            BaseWalletCheckEventType.CHECK_COMPLETE_SUCCESSFULLY -> CheckCompleteSuccessfully
        }
        emit(sharedEvent)
    }

    private fun emit(event: WalletCheckEvent) {
        // tryEmit does not suspend, so non-suspending code such as onError and the step callbacks
        // can emit.
        _singleEventFlow.tryEmit(event)
    }

    //endregion

}
