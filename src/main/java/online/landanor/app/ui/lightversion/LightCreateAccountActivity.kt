/*
 * Runs the account-purchase screen as a chain of steps driven by CreateAccountViewModel. On
 * creation it wires the views and LiveData observers, starts collecting the view model's two event
 * flows, and begins with the IMEI check. A successful check loads candidate accounts. The first
 * account is reserved and shown, and a successful reservation reveals the private key and enables
 * the purchase button. Purchasing, or a creation or verification event, leads to
 * finishCreateAccount, which confirms the user's credential, stores the account through
 * LoginViewModel, may ask for notification permission, and then closes the screen with a result.
 */
package online.landanor.app.ui.lightversion

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.rx2.observe
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.databinding.ActivityLightCreateAccountBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.invisibleIfValueFalse
import online.landanor.app.extension.setResultAndFinish
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.create.CheckCompleteSuccessfully
import online.landanor.app.ui.create.CreateAccountViewModel
import online.landanor.app.ui.create.CreateViewModelEvent
import online.landanor.app.ui.create.RequestImeiPermission
import online.landanor.app.ui.create.ShowDailyLimitError
import online.landanor.app.ui.create.ShowLimitError
import online.landanor.app.ui.create.ShowNetworkError
import online.landanor.app.ui.create.ShowTryLaterError
import online.landanor.app.ui.create.ShowUnavailableError
import online.landanor.app.ui.create.ShowUnknownDeviceKindError
import online.landanor.app.ui.create.WalletCheckEvent
import online.landanor.app.ui.create.dialog.RegistrationErrorDialog
import online.landanor.app.ui.login.LoginViewModel
import online.landanor.app.ui.main.dialog.CommonInfoBottomSheet
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ToastManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class LightCreateAccountActivity : BindingActivity<ActivityLightCreateAccountBinding>() {

    /**
     * Holds the state that later steps rely on: selectedUsername, publicKey, privateKey and the
     * loading and failure flags.
     */
    private val viewModel by viewModel<CreateAccountViewModel>()
    /**
     * Used only in finishCreateAccount, to store the newly created account.
     */
    private val loginViewModel by viewModel<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AnalyticsHelper.sendEvent("LoginBuyAccountOpen")

        configureView()

        applyTopInsets(binding.container)

        // Collection runs while the lifecycle is at least CREATED, so events are still handled
        // when the activity is stopped, and it ends only on destroy.
        viewModel.eventFlow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .onEach { onEventFetch(it) }
                .launchIn(lifecycleScope)

        viewModel.singleEventFlow.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
                .onEach { onEventFetched(it) }
                .launchIn(lifecycleScope)

        // The check starts only after both collectors are launched, so the events it emits have
        // handlers waiting for them.
        viewModel.step1CheckImei()
    }

    override fun getLayoutResId() = R.layout.activity_light_create_account

    /**
     * Handles creation-stage events. Most errors end the screen through showFinishDialog. Network
     * and reservation failures only show a toast, so the user can stay and retry.
     * ShowCreationAccountProgress is deliberately ignored here.
     */
    private fun onEventFetch(event: CreateViewModelEvent) {
        when (event) {
            is CreateViewModelEvent.OnAccountCreate -> finishCreateAccount()
            is CreateViewModelEvent.ShowCreationAccountProgress -> {
            }
            is CreateViewModelEvent.RequestImeiPermission -> requestPermission()
            is CreateViewModelEvent.ShowNetworkError -> {
                ToastManager.showError(this, getString(R.string.error_network))
            }
            is CreateViewModelEvent.ShowLimitError -> {
                showFinishDialog(R.string.account_create_error_limit)
            }
            is CreateViewModelEvent.ShowTryLaterError -> {
                showFinishDialog(R.string.account_create_error_try_later)
            }
            is CreateViewModelEvent.ShowAccountExistsError -> {
                showFinishDialog(R.string.account_create_account_exists)
            }
            is CreateViewModelEvent.ShowDailyLimitError -> {
                showFinishDialog(R.string.account_create_error_daily_limit)
            }
            is CreateViewModelEvent.ShowUnavailableError -> {
                showFinishDialog(R.string.account_create_error_unavailable)
            }
            is CreateViewModelEvent.ShowUnknownDeviceKindError -> {
                showFinishDialog(R.string.account_create_error_unknown_kind, getString(R.string.support_email))
            }
            is CreateViewModelEvent.ShowFailedReserveAccountError -> {
                ToastManager.showError(this, getString(R.string.account_reserve_name_failed))
            }
            is CreateViewModelEvent.ShowNeedAdditionTime -> {
                showAccountVerification()
            }
        }
    }

    /**
     * Handles check-stage events. Errors here use showErrorDialog rather than showFinishDialog,
     * and only CheckCompleteSuccessfully moves the flow forward.
     */
    private fun onEventFetched(event: WalletCheckEvent) {
        when (event) {
            is RequestImeiPermission -> {
                requestPermission()
            }
            is ShowLimitError -> {
                showErrorDialog(R.string.account_create_error_limit)
            }
            is ShowNetworkError -> {
                showErrorDialog(R.string.account_create_error_network)
            }
            is ShowTryLaterError -> {
                showErrorDialog(R.string.account_create_error_try_later)
            }
            is ShowDailyLimitError -> {
                showErrorDialog(R.string.account_create_error_daily_limit)
            }
            is ShowUnavailableError -> {
                showErrorDialog(R.string.account_create_error_unavailable)
            }
            is ShowUnknownDeviceKindError -> {
                showErrorDialog(R.string.account_create_error_unknown_kind, getString(R.string.support_email))
            }
            is CheckCompleteSuccessfully -> {
                // The loaded list comes back through the accounts observer in configureView, not
                // as a return value.
                viewModel.loadPullAccounts()
            }
        }
    }

    private fun createWallet() {
        // Sent on every tap, before the outcome of the purchase is known.
        AnalyticsHelper.sendEvent("LoginBuyAccountPurchased")

        lifecycleScope.launch {
            // postValue is used, so the progress change reaches the isLoading observer
            // asynchronously. The flag is cleared after either result branch.
            viewModel.isLoading.postValue(true)

            when (val result = viewModel.createWallet()) {
                is RequestResult.Error -> {
                    // On error the screen stays open, so the user can tap purchase again.
                    RegistrationErrorDialog(this@LightCreateAccountActivity).show()
                }
                is RequestResult.Success -> {
                    // Success relies on selectedUsername, publicKey and privateKey having been
                    // filled in by the earlier account and reservation steps.
                    finishCreateAccount()
                }
            }

            viewModel.isLoading.postValue(false)
        }
    }

    private fun configureView() {
        binding.apply {
            btnBack.setOnClickListener { finish() }
            btnPurchase.setOnClickListener { createWallet() }

            btnCopyUsername.setOnClickListener {
                copyToClipboard(tvAccountNameValue.text.toString(), R.string.nickname_copied)
            }

            btnCopyPrivateKey.setOnClickListener {
                copyToClipboard(tvPrivateKeyValue.text.toString(), R.string.private_key_copied)
            }
        }

        viewModel.apply {
            isLoading.observe(this@LightCreateAccountActivity) { showProgress(it) }
            isLocalLoading.observe(this@LightCreateAccountActivity) { showProgress(it) }

            // Only the first account is used. A null or empty list sets isFailedToGetAccounts,
            // which shows the error container with its retry button.
            accounts.observe(this@LightCreateAccountActivity) {
                it?.firstOrNull()?.let { account ->
                    selectedUsername = account.username
                    reserveUserName(account.username)
                    binding.tvAccountNameValue.setText(account.username)
                } ?: kotlin.run {
                    isFailedToGetAccounts.postValue(true)
                }
            }

            globalErrorMessage.observe(this@LightCreateAccountActivity) {
                ToastManager.showError(this@LightCreateAccountActivity, it)
            }

            // The purchase button is enabled here only when the reservation succeeds, and that is
            // also when the private key is shown. A failed reservation goes to the same error path
            // as an empty account list.
            receiveReservationTokenEvent.observe(this@LightCreateAccountActivity) {
                if (it) {
                    binding.containerAccount.visible()
                    binding.tvPrivateKeyValue.setText(privateKey.value)
                    binding.btnPurchase.isEnabled = true
                } else {
                    isFailedToGetAccounts.postValue(true)
                }
            }

            isFailedToGetAccounts.observe(this@LightCreateAccountActivity) {
                binding.containerErrorGetAccounts.invisibleIfValueFalse(it)
            }
        }

        // Reloads the accounts, which runs the accounts observer, and with it the reservation,
        // again.
        binding.btnRetry.setOnClickListener {
            viewModel.loadPullAccounts()
        }
    }

    private fun requestPermission() {
        // READ_PHONE_STATE is the permission behind the IMEI step.
        val request = permissionsBuilder(Manifest.permission.READ_PHONE_STATE).build()
        // Subscribing before send() ensures the result is not emitted before anyone is listening.
        request.observe()
                .subscribe {
                    if (it.allGranted()) {
                        // The activity is passed along so the view model can continue the IMEI
                        // step now that access is granted.
                        viewModel.imeiPermissionGranted(this@LightCreateAccountActivity)
                    } else {
                        // A refusal is reported with the limit-error text, and the flow does not
                        // continue.
                        showErrorDialog(R.string.account_create_error_limit)
                    }
                }
        request.send()
    }

    private fun finishCreateAccount() {
        // The account is stored only inside the callback, so nothing is saved unless the
        // credential confirmation supplies a credential.
        confirmByUserCredential(false) { credential: String ->
            loginViewModel.addUser(viewModel.selectedUsername!!,
                    viewModel.publicKey!!,
                    viewModel.privateKey.value!!,
                    PermissionType.OWNER,
                    credential)

            if (loginViewModel.shouldShowNotificationAlert()) {
                loginViewModel.enablePushNotification()
            }

            // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu). On both
            // branches the screen closes whether the permission is granted or not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val request = permissionsBuilder(Manifest.permission.POST_NOTIFICATIONS).build()
                request.observe()
                        .subscribe { setResultAndFinish() }
                request.send()
            } else {
                setResultAndFinish()
            }
        }
    }

    /**
     * Not cancelable. Its confirm callback ends the flow exactly as an OnAccountCreate event does.
     */
    private fun showAccountVerification() {
       CommonInfoBottomSheet.show(
               supportFragmentManager,
               getString(R.string.account_create_verification_title),
               getString(R.string.account_create_verification_body),
               false,
       ) {
           finishCreateAccount()
       }
    }

    private fun setResultAndFinish() {
        // The caller receives RESULT mapped to DONE as its success marker.
        val result = Intent().apply { putExtra(RESULT, DONE) }
        setResultAndFinish(result)
    }

    companion object {
        const val REQUEST_ACCOUNT = 101

        /**
         * Extra key and value written by setResultAndFinish into the result Intent.
         */
        const val RESULT = "result"

        const val DONE = "done"
    }
}
