/*
 * Runs a two-page account-creation wizard: the first page picks a username and the second creates
 * the account. The pages sit in a ViewPager2 that the user cannot swipe. The activity watches
 * LiveData and two event flows from CreateAccountViewModel. A confirmed username triggers a
 * reservation, a received reservation token moves to the next page, and the account event creates
 * the wallet. Outcome events become toasts, dialogs or a phone-state permission request whose
 * grant goes back to the view model. On success the new key pair is stored as an owner user
 * through LoginViewModel, and the activity finishes with a "done" result.
 */
package online.landanor.app.ui.create

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.rx2.observe
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.databinding.ActivityCreateAccountBinding
import online.landanor.app.extension.nullIfEmpty
import online.landanor.app.extension.setResultAndFinish
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.create.dialog.RegistrationErrorDialog
import online.landanor.app.ui.create.fragment.Step1ChooseUsernameFragment
import online.landanor.app.ui.create.fragment.Step2CreateFragment
import online.landanor.app.ui.login.LoginViewModel
import online.landanor.app.ui.main.dialog.CommonInfoBottomSheet
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ToastManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateAccountActivity : BindingActivity<ActivityCreateAccountBinding>() {
  val viewModel by viewModel<CreateAccountViewModel>()
  private val loginViewModel: LoginViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyTopInsets(binding.container)
    AnalyticsHelper.sendEvent("LoginBuyAccountOpen")
    configureView()
  }

  private fun configureView() {
    binding.btnBack.setOnClickListener {
      onBackPressed()
    }
    val adapter = StepsTabAdapter(this)
    // Swiping is off, so the page changes only through setCurrentItem, from the reservation-token
    // observer or onBackPressed.
    binding.vpItems.isUserInputEnabled = false
    binding.vpItems.adapter = adapter

    binding.vpItems.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      // Fires for both forward and back moves, so the second step indicator fills and empties with
      // the current page.
      override fun onPageSelected(position: Int) {
        updateStepProgress(position)
      }
    })
    binding.tvTitle.text = getString(R.string.purchase_wallet_title_captcha)
    viewModel.accountUserNameConfirmedEvent.observe(this) {
      // Assumes selectedUsername is set before this event fires; the !! throws if it is null.
      viewModel.reserveUserName(viewModel.selectedUsername!!)
    }
    viewModel.globalErrorMessage.observe(this) {
      ToastManager.showError(this, it)
    }
    viewModel.isLoading.observe(this) {
      showProgress(it)
    }
    // With CREATED, collection goes on while the activity is stopped in the background and ends
    // only when it is destroyed, so events emitted then are still handled.
    viewModel.eventFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .onEach(this::onEventFetch)
        .launchIn(lifecycleScope)
    viewModel.singleEventFlow
        .flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
        .onEach(this::onEventFetched)
        .launchIn(lifecycleScope)

    viewModel.receiveReservationTokenEvent.observe(this) {
      if (it) {
        // A false token leaves the page unchanged. A true one moves forward one page, from 0 to 1
        // in a two-page adapter.
        binding.vpItems.setCurrentItem(binding.vpItems.currentItem + 1, true)
      }
    }
    viewModel.accountEvent.observe(this) {
      createWallet()
    }
    // Called after every observer and collector is registered, so events from the device check
    // have a receiver.
    viewModel.step1CheckImei()
  }

  private fun createWallet() {
    AnalyticsHelper.sendEvent("LoginBuyAccountPurchased")
    lifecycleScope.launch {
      viewModel.isLoading.postValue(true)
      // Both RequestResult branches fall through to clearing the loading flag, so the spinner
      // stops on success or error.
      when (viewModel.createWallet()) {
        is RequestResult.Success -> {
          finishCreateAccount()
        }
        is RequestResult.Error -> {
          RegistrationErrorDialog(this@CreateAccountActivity).show()
        }
      }
      viewModel.isLoading.postValue(false)
    }
  }

  private fun finishCreateAccount() {
    // Reached from three paths: a successful createWallet, the OnAccountCreate event, and the
    // verification sheet's callback. The callback's argument becomes addUser's last parameter.
    confirmByUserCredential(false) {
      // Needs selectedUsername, publicKey and the privateKey value all non-null; any null throws
      // here.
      loginViewModel.addUser(
        viewModel.selectedUsername!!,
        viewModel.publicKey!!,
        viewModel.privateKey.value!!,
        PermissionType.OWNER,
        it
      )
      if (loginViewModel.shouldShowNotificationAlert()) {
        loginViewModel.enablePushNotification()
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        permissionsBuilder(Manifest.permission.POST_NOTIFICATIONS)
            .build()
            .apply {
              // The subscriber ignores the permission result, so the activity finishes with DONE
              // whether the user grants or denies notifications.
              observe().subscribe {
                setResultAndFinish(DONE)
              }
            }
            .send()
      } else {
        setResultAndFinish(DONE)
      }
    }
  }

  private fun updateStepProgress(position: Int) {
    // Position 1 is the second page; only the second indicator changes here.
    if (position == 1) {
      binding.ivStep2.setBackgroundResource(R.drawable.ic_step_filled)
    } else {
      binding.ivStep2.setBackgroundResource(R.drawable.ic_step_empty)
    }
  }

  /**
   * Wraps the Intent-based extension function. A null or empty result gives an intent with no
   * extra, while DONE puts "done" under the "result" key.
   */
  private fun setResultAndFinish(result: String? = null) {
    val resultIntent = Intent()
    result?.nullIfEmpty()?.let {
      resultIntent.putExtra(RESULT, it)
    }
    setResultAndFinish(resultIntent)
  }

  override fun onBackPressed() {
    // On page 1 back returns to page 0. On page 0 the activity finishes without setting a result
    // here.
    if (binding.vpItems.currentItem > 0) {
      binding.vpItems.setCurrentItem(binding.vpItems.currentItem - 1, true)
    } else {
      finish()
    }
  }

  private fun requestPermission() {
    permissionsBuilder(Manifest.permission.READ_PHONE_STATE)
        .build()
        .apply {
          // A grant tells the view model it may read the device identity. A denial shows the limit
          // error dialog, not a permission-specific message.
          observe().subscribe { result ->
            if (result.allGranted()) {
              viewModel.imeiPermissionGranted(this@CreateAccountActivity)
            } else {
              showErrorDialog(R.string.account_create_error_limit)
            }
          }
        }
        .send()
  }

  /**
   * Builds both fragment instances once per adapter, and createFragment hands back that same
   * instance for each position.
   */
  inner class StepsTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val step1ChooseUsernameFragment = Step1ChooseUsernameFragment()
    private val step2PurchaseFragment = Step2CreateFragment()

    private val fragmentItems: ArrayList<BindingFragment<out ViewDataBinding>> =
        arrayListOf<BindingFragment<out ViewDataBinding>>(
            step1ChooseUsernameFragment,
            step2PurchaseFragment
        )

    override fun getItemCount(): Int {
      return fragmentItems.size
    }

    override fun createFragment(position: Int): Fragment = fragmentItems[position]
  }

  /**
   * Handles the eventFlow stream. Most server refusals end in a finish dialog, while network and
   * reservation failures only show a toast, so the user stays on the page.
   */
  private fun onEventFetch(operationEvent: CreateViewModelEvent) {
    when (operationEvent) {
      is CreateViewModelEvent.OnAccountCreate -> {
        finishCreateAccount()
      }
      CreateViewModelEvent.RequestImeiPermission -> {
        requestPermission()
      }
      CreateViewModelEvent.ShowAccountExistsError -> {
        showFinishDialog(R.string.account_create_account_exists)
      }
      // No action here; progress is shown through the isLoading observer instead.
      CreateViewModelEvent.ShowCreationAccountProgress -> {
      }
      CreateViewModelEvent.ShowLimitError -> {
        showFinishDialog(R.string.account_create_error_limit)
      }
      CreateViewModelEvent.ShowNeedAdditionTime -> {
        showAccountVerification()
      }
      CreateViewModelEvent.ShowNetworkError -> {
        ToastManager.showError(this, getString(R.string.error_network))
      }
      CreateViewModelEvent.ShowTryLaterError -> {
        showFinishDialog(R.string.account_create_error_try_later)
      }
      CreateViewModelEvent.ShowDailyLimitError -> {
        showFinishDialog(R.string.account_create_error_daily_limit)
      }
      CreateViewModelEvent.ShowUnavailableError -> {
        showFinishDialog(R.string.account_create_error_unavailable)
      }
      CreateViewModelEvent.ShowUnknownDeviceKindError -> {
        // The support email is passed as a format argument for the unknown-device message.
        showFinishDialog(
          R.string.account_create_error_unknown_kind,
          getString(R.string.support_email)
        )
      }
      CreateViewModelEvent.ShowFailedReserveAccountError -> {
        ToastManager.showError(
          this,
          getString(R.string.account_reserve_name_failed)
        )
      }
    }
  }

  /**
   * Handles singleEventFlow from the device check. Here the errors use showErrorDialog, not
   * showFinishDialog, and even a network failure becomes a dialog.
   */
  private fun onEventFetched(operationEvent: WalletCheckEvent) {
    when (operationEvent) {
      is CheckCompleteSuccessfully -> {
      }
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
        showErrorDialog(
          R.string.account_create_error_unknown_kind,
          getString(R.string.support_email)
        )
      }
    }
  }

  private fun showAccountVerification() {
    // The sheet's callback completes account creation, just as an OnAccountCreate event would.
    CommonInfoBottomSheet.show(
      supportFragmentManager,
      getString(R.string.account_create_verification_title),
      getString(R.string.account_create_verification_body),
      false
    ) { finishCreateAccount() }
  }

  companion object {
    const val REQUEST_ACCOUNT = 101
    /**
     * RESULT is the extra key read by the caller, and DONE is the only value this activity sets
     * under it.
     */
    const val RESULT = "result"
    const val DONE = "done"
  }

  override fun getLayoutResId(): Int {
    return R.layout.activity_create_account
  }
}
