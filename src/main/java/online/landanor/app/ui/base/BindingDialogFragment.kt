/*
 * Provides a base for full-screen dialog fragments built on data binding, and makes sensitive
 * actions wait for the user's credentials. A subclass supplies the layout id; onCreateView
 * inflates the binding and installs a touch listener that hides the keyboard. confirmAction,
 * confirmByUserCredential and getPrivateKey read the auth type from SecurityRepository. When a PIN
 * must be entered, they store a callback in onConfirmed and start SplashActivity with request code
 * 1, and onActivityResult hands the returned data string to that callback. confirmAction finally
 * opens a ConfirmDialog whose listener routes password entry, success, free-transaction and
 * resource errors to the caller's lambdas.
 */
package online.landanor.app.ui.base

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.remote.model.users.CheckPinCodeType
import online.landanor.app.data.remote.model.users.PinCodeAuthStepType
import online.landanor.app.data.remote.model.users.SplashType
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.freeTrx.SpecialHandleError
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.hideKeyboard
import online.landanor.app.extension.navigateTo
import online.landanor.app.ui.main.dialog.ConfirmDialog
import online.landanor.app.ui.splash.SplashActivity
import org.koin.java.KoinJavaComponent.inject

abstract class BindingDialogFragment<T : ViewDataBinding> : DialogFragment() {

    protected lateinit var binding: T
    /**
     * Pending callback for the SplashActivity round trip, assigned just before the activity is
     * launched; a newer request replaces any earlier one that has not yet returned.
     */
    private var onConfirmed: ((String) -> Unit)? = null
    /**
     * Resolved lazily through Koin and left internal so code in the same module can read the auth
     * type or toggle free transactions.
     */
    internal val securityRepository by inject<SecurityRepository>(SecurityRepository::class.java)
    private val userManager by inject<UserManager>(UserManager::class.java)

    abstract fun getLayoutResId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Hide the keyboard when tapping outside the focused text field
        dialog?.window?.decorView?.setOnTouchListener { view, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val currentFocus = dialog?.currentFocus
                if (currentFocus is EditText) {
                    val outRect = Rect()
                    currentFocus.getGlobalVisibleRect(outRect)
                    if (!outRect.contains(motionEvent.rawX.toInt(), motionEvent.rawY.toInt())) {
                        requireActivity().hideKeyboard(currentFocus)
                        currentFocus.clearFocus()
                    }
                }
            }

            // Returning false leaves the touch unconsumed, so normal dispatch still reaches the
            // dialog's views after the keyboard check.
            false
        }


        // attachToRoot is false because the fragment attaches the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen style to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the white background and
        // MATCH_PARENT layout make the dialog cover the screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    fun confirmAction(
        @StringRes titleResId: Int = R.string.confirm_action,
        isValidatePasswordOnly: Boolean = false,
        onSuccess: (EosAccount, ConfirmDialog) -> Unit,
        onDismiss: (() -> Unit)? = null,
        onActionSuccessful: (() -> Unit)? = null,
        onTryAgain: (() -> Unit)? = null
    ) {
        val authType = securityRepository.authType
        val pinCode = (authType as? AuthType.PIN_CODE)?.pinCode

        // PIN auth with no stored PIN (null or "") needs a PIN check first; any other case, such
        // as a stored "1234" or a non-PIN auth type, opens the confirm dialog at once.
        if (authType is AuthType.PIN_CODE && pinCode.isNullOrEmpty()) {

            // The returned password string is ignored here; a successful result only triggers
            // opening the deferred confirm dialog.
            onConfirmed = {
                showConfirmDialog(
                    titleResId = titleResId,
                    onSuccess = onSuccess,
                    isValidatePasswordOnly = isValidatePasswordOnly,
                    onActionSuccessful = onActionSuccessful,
                    onTryAgain = onTryAgain,
                    onDismiss = onDismiss
                )
            }

            // The second argument is the same biometric flag that confirmByUserCredential fills
            // from forceHideBiometric; here it is always false.
            val bundle = bundleOf(
                "type" to SplashType.PIN_CODE(
                    PinCodeAuthStepType.CHECK(CheckPinCodeType.CONFIRM, false)
                )
            )
            activity?.let {
                // Request code 1 must match the check in onActivityResult, or the stored callback
                // never runs.
                startActivityForResult(Intent(it, SplashActivity::class.java).apply {
                    bundle?.let { it1 ->
                        putExtras(it1)
                    }
                }, 1)
            }
            // Returning here keeps the confirm dialog closed until SplashActivity reports
            // RESULT_OK.
            return
        }

        showConfirmDialog(
            titleResId = titleResId,
            onSuccess = onSuccess,
            isValidatePasswordOnly = isValidatePasswordOnly,
            onActionSuccessful = onActionSuccessful,
            onTryAgain = onTryAgain,
            onDismiss = onDismiss
        )
    }

    /**
     * onSuccess whenever you're ready to do something in the server call back to ConfirmDialog to handle showing progressbar or dismissing
     * onActionSuccessful whenever your action is successful, finalized if you want.
     */
    private fun showConfirmDialog(
        @StringRes titleResId: Int,
        onSuccess: (EosAccount, ConfirmDialog) -> Unit,
        isValidatePasswordOnly: Boolean,
        onActionSuccessful: (() -> Unit)?,
        onTryAgain: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        val confirmDialog = ConfirmDialog(
            activity = requireActivity(),
            titleResId = titleResId
        )
        confirmDialog.listener = object : ConfirmDialog.ConfirmDialogInterface {
            override fun onPasswordEntered(eosAccount: EosAccount) {
                // The caller's onSuccess runs first. With isValidatePasswordOnly the dialog then
                // closes; otherwise it switches to loading and stays open until the caller reports
                // an outcome through the ConfirmDialog it was handed.
                onSuccess(eosAccount, confirmDialog)
                if (isValidatePasswordOnly) {
                    confirmDialog.dismiss()
                } else {
                    confirmDialog.prepareToLoading()
                }
            }

            override fun onActionSuccessful() {
                // Use this when your action is successful,
                onActionSuccessful?.invoke()
            }

            override fun onPressedFreeTrx() {
                navigateTo(R.id.action_navigation_to_free_transaction)
            }

            // LOW_QUOTA turns free transactions off and retries, and LOW_RESOURCES_BUT_HAS_QUOTA
            // turns them on and retries. Lacking both opens the free-transaction screen, and any
            // other value is ignored.
            override fun onPressedResources(specialError: SpecialHandleError) {
                when (specialError) {
                    SpecialHandleError.LOW_QUOTA -> {
                        securityRepository.useFreeTrx(false)
                        onTryAgain?.invoke()
                    }
                    SpecialHandleError.LOW_RESOURCES_BUT_HAS_QUOTA -> {
                        securityRepository.useFreeTrx(true)
                        onTryAgain?.invoke()
                    }
                    SpecialHandleError.LOW_QUOTA_AND_RESOURCES -> {
                        // Handle free trx
                        navigateTo(R.id.action_navigation_to_free_transaction)
                    }
                    else -> {}
                }
            }
        }
        // This fires on every dismissal, including the one made for password-only validation
        // above.
        confirmDialog.setOnDismissListener {
            onDismiss?.invoke()
        }
        confirmDialog.show()
    }

    fun confirmByUserCredential(
        confirmPinCode: Boolean = true,
        forceHideBiometric: Boolean = false,
        onConfirmed: (String) -> Unit
    ) {
        // Only PIN auth is handled; for any other auth type, onConfirmed is never called.
        when (val authType = securityRepository.authType) {
            is AuthType.PIN_CODE -> {
                // With confirmPinCode false and a stored PIN, the callback runs at once with that
                // PIN; a null PIN falls through to the SplashActivity prompt.
                if (!confirmPinCode) {
                    authType.pinCode?.let {
                        onConfirmed(it)
                        return
                    }
                }
                this.onConfirmed = onConfirmed
                val bundle = bundleOf(
                    "type" to SplashType.PIN_CODE(
                        PinCodeAuthStepType.CHECK(CheckPinCodeType.CONFIRM, forceHideBiometric)
                    )
                )
                activity?.let {
                    startActivityForResult(Intent(it, SplashActivity::class.java).apply {
                        bundle?.let { it1 ->
                            putExtras(it1)
                        }
                    }, 1)
                }
            }
            else -> {}
        }
    }

    /**
     * Unlike confirmByUserCredential, this defaults to not prompting. The key is decrypted with
     * the stored PIN, or with the string SplashActivity returns.
     */
    fun getPrivateKey(confirmPinCode: Boolean = false, onSuccess: (String?) -> Unit) {
        when (val authType = securityRepository.authType) {
            is AuthType.PIN_CODE -> {
                if (!confirmPinCode) {
                    authType.pinCode?.let {
                        onSuccess(userManager.getDecryptedPrivateKey(it))
                        return
                    }
                }
                // Reached when a prompt was requested or no PIN is stored, so passing true always
                // launches SplashActivity.
                confirmByUserCredential(true) {
                    onSuccess(userManager.getDecryptedPrivateKey(it))
                }
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, and the pending callback stays
        // stored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val password = data?.data.toString()
            onConfirmed?.invoke(password)
        }
    }

}
