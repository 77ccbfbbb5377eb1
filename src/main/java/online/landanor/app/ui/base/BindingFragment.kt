/*
 * A base Fragment that inflates its data-binding layout and puts sensitive actions behind the
 * user's PIN. When the auth type is PIN code, confirmAction, confirmByUserCredential and both
 * getPrivateKey overloads either use the stored PIN directly or launch SplashActivity for a result
 * in PIN-confirm mode. In the second case they park a callback in onConfirmed, which
 * onActivityResult invokes with the returned value. getPrivateKey passes that PIN to UserManager
 * to decrypt the private key. For other auth types, confirmByUserCredential and getPrivateKey do
 * nothing, while confirmAction shows its dialog at once; the fragment also owns one progress
 * dialog, released in onDestroyView.
 */
package online.landanor.app.ui.base

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.freeTrx.SpecialHandleError
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.remote.model.users.CheckPinCodeType
import online.landanor.app.data.remote.model.users.PinCodeAuthStepType
import online.landanor.app.data.remote.model.users.SplashType
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.navigateTo
import online.landanor.app.ui.main.dialog.ConfirmDialog
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.app.util.createProgressDialog
import org.koin.java.KoinJavaComponent.inject

abstract class BindingFragment<T : ViewDataBinding> : Fragment() {
    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        private set
    /**
     * A single pending callback shared by confirmAction and confirmByUserCredential; a second
     * request before the first result arrives replaces it, and it is not cleared after it fires.
     */
    private var onConfirmed: ((privateKey: String) -> Unit)? = null
    private var progressDialog: Dialog? = null
    private val userManager: UserManager by inject(UserManager::class.java)
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)

    @LayoutRes
    abstract fun getLayoutResId(): Int

    /**
     * Inflates with attachToParent false because the fragment manager attaches the returned root
     * itself; the !! throws if the layout is not a data-binding layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        DataBindingUtil.inflate<T>(inflater, getLayoutResId(), container, false)!!
            .also { binding ->
                this.binding = binding
            }.root

    /**
     * onSuccess receives the account picked in the dialog plus the dialog itself, already in
     * loading state, so the caller can finish the action and drive the dialog.
     */
    fun confirmAction(
        @StringRes titleResId: Int = R.string.confirm_action,
        onSuccess: (EosAccount, ConfirmDialog) -> Unit,
        onShow: ((ConfirmDialog) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onActionSuccessful: (() -> Unit)? = null,
        onTryAgain: (() -> Unit)? = null
    ) {
        val showDialog = {
            showConfirmDialog(
                titleResId, onShow, onSuccess, onActionSuccessful, onTryAgain, onDismiss)
        }
        when (val authType = securityRepository.authType) {
            is AuthType.PIN_CODE -> {
                // A null or empty stored PIN sends the user to SplashActivity and defers the
                // dialog until RESULT_OK; a stored PIN shows the dialog immediately.
                if (authType.pinCode.isNullOrEmpty()) {
                    // No stored PIN: ask for it first, then show the dialog
                    onConfirmed = { showDialog() }
                    val bundle = bundleOf(
                        "type" to SplashType.PIN_CODE(
                            PinCodeAuthStepType.CHECK(CheckPinCodeType.CONFIRM, false)
                        )
                    )
                    // When the fragment is detached, nothing is launched, yet onConfirmed has
                    // already been replaced.
                    activity?.let {
                        val intent = Intent(it, SplashActivity::class.java)
                        bundle?.let { b -> intent.putExtras(b) }
                        startActivityForResult(intent, RC_ASK_USER_PASSWORD)
                    }
                    return
                } else {
                    showDialog()
                }
            }
            else -> showDialog()
        }
    }

    private fun showConfirmDialog(
        titleResId: Int,
        onShow: ((ConfirmDialog) -> Unit)?,
        onSuccess: (EosAccount, ConfirmDialog) -> Unit,
        onActionSuccessful: (() -> Unit)?,
        onTryAgain: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        activity?.let { activity ->
            val dialog = ConfirmDialog(activity, titleResId = titleResId)
            dialog.listener = object : ConfirmDialog.ConfirmDialogInterface {

                override fun onPasswordEntered(account: EosAccount) {
                    // The dialog is switched to loading before onSuccess runs, so the caller's
                    // work starts with the dialog already busy.
                    dialog.prepareToLoading()
                    onSuccess(account, dialog)
                }

                override fun onActionSuccessful() {
                    onActionSuccessful?.invoke()
                }
                override fun onPressedFreeTrx() {
                    navigateTo(R.id.action_navigation_to_free_transaction)
                }

                // LOW_QUOTA and LOW_RESOURCES_BUT_HAS_QUOTA toggle the free-transaction setting
                // and retry through onTryAgain; LOW_QUOTA_AND_RESOURCES opens the free transaction
                // screen; any other value is ignored.
                override fun onPressedResources(specialError: SpecialHandleError) {
                    when (specialError) {
                        SpecialHandleError.LOW_QUOTA -> {
                            securityRepository.useFreeTrx(!securityRepository.isUseFreeTrx)
                            onTryAgain?.invoke()
                        }
                        SpecialHandleError.LOW_QUOTA_AND_RESOURCES -> {
                            navigateTo(R.id.action_navigation_to_free_transaction)
                        }
                        SpecialHandleError.LOW_RESOURCES_BUT_HAS_QUOTA -> {
                            securityRepository.useFreeTrx(!securityRepository.isUseFreeTrx)
                            onTryAgain?.invoke()
                        }
                        else -> {}
                    }
                }
            }
            // The listener is attached before show, so onDismiss runs for every way the dialog
            // closes.
            dialog.setOnDismissListener {
                onDismiss?.invoke()
            }

            dialog.show()
            // onShow runs after show, so the caller receives a visible dialog.
            onShow?.invoke(dialog)
        }
    }

    /**
     * With askPinCode false and a non-null stored PIN, onConfirmed runs synchronously with it;
     * otherwise the PIN screen is launched, with forceHideBiometric passed into the CHECK step.
     * For non-PIN auth types the callback never runs.
     */
    fun confirmByUserCredential(
        askPinCode: Boolean = true,
        forceHideBiometric: Boolean = false,
        onConfirmed: (privateKeyPassword: String) -> Unit
    ) {
        when (val authType = securityRepository.authType) {
            is AuthType.PIN_CODE -> {
                if (!askPinCode) {
                    authType.pinCode?.let {
                        // Returns the callback's Unit from the whole function, which skips the
                        // prompt below.
                        return onConfirmed(it)
                    }
                }
                this.onConfirmed = onConfirmed
                val bundle = bundleOf(
                    "type" to SplashType.PIN_CODE(
                        PinCodeAuthStepType.CHECK(CheckPinCodeType.CONFIRM, forceHideBiometric)
                    )
                )
                activity?.let {
                    val intent = Intent(it, SplashActivity::class.java)
                    bundle?.let { b -> intent.putExtras(b) }
                    startActivityForResult(intent, RC_ASK_USER_PASSWORD)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only a null stored PIN triggers the prompt; any other stored value is used as-is to decrypt,
     * and the decrypted key, possibly null, goes to onSuccess.
     */
    fun getPrivateKey(onSuccess: (String?) -> Unit) {
        when (val authType = securityRepository.authType) {
            is AuthType.PIN_CODE -> {
                val pinCode = authType.pinCode
                if (pinCode == null) {
                    confirmByUserCredential(true) { enteredPinCode ->
                        onSuccess(userManager.getDecryptedPrivateKey(enteredPinCode))
                    }
                    return
                }
                onSuccess(userManager.getDecryptedPrivateKey(pinCode))
            }
            else -> {
            }
        }
    }

    /**
     * confirmPinCode true always prompts, even when a PIN is stored; false behaves like the
     * single-argument overload.
     */
    fun getPrivateKey(confirmPinCode: Boolean = false, onSuccess: (String?) -> Unit) {
        when (val authType = securityRepository.authType) {
            is AuthType.PIN_CODE -> {
                if (!confirmPinCode) {
                    authType.pinCode?.let { pinCode ->
                        return onSuccess(userManager.getDecryptedPrivateKey(pinCode))
                    }
                }
                confirmByUserCredential(true) { pinCode ->
                    onSuccess(userManager.getDecryptedPrivateKey(pinCode))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only RESULT_OK for this request code fires the callback; a cancelled prompt leaves
     * onConfirmed pending. The value is read from the result Intent's data Uri as a string.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == RC_ASK_USER_PASSWORD) {
            val privateKeyPassword = data?.data.toString()
            onConfirmed?.invoke(privateKeyPassword)
        }
    }

    fun showProgress(progress: Boolean) {
        if (progress) {
            // Returns early if a dialog is already showing, so two never stack; otherwise a fresh
            // dialog is created each time.
            if (progressDialog?.isShowing == true) return
            progressDialog = createProgressDialog(requireContext())
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the fragment's view.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the PIN prompt's result.
         */
        private const val RC_ASK_USER_PASSWORD = 1
    }
}
