/*
 * Base activity for data-bound screens. It inflates the layout through data binding, localizes the
 * context, and offers shared helpers for window insets, connectivity callbacks, keyboard
 * dismissal, and progress and error dialogs. It also guards the app with a PIN: onPause sets
 * checkPinCode and FLAG_SECURE, and onResume clears the flag and may send the user to
 * SplashActivity's PIN step. Actions that need the user's secret go through
 * confirmByUserCredential or confirmAction. These either use a PIN already held or launch
 * SplashActivity for result, and the pending callback waits in onConfirmed until onActivityResult
 * delivers the returned string.
 */
package online.landanor.app.ui.base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.util.Locale
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.freeTrx.SpecialHandleError
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.remote.model.users.CheckPinCodeType
import online.landanor.app.data.remote.model.users.PinCodeAuthStepType
import online.landanor.app.data.remote.model.users.SplashType
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.hideKeyboard
import online.landanor.app.ui.main.dialog.CommonInfoBottomSheet
import online.landanor.app.ui.main.dialog.ConfirmDialog
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.app.ui.splash.UpdateAppActivity
import online.landanor.app.util.ContextKeeper
import online.landanor.app.util.LocaleManager
import online.landanor.app.util.createProgressDialog
import org.koin.java.KoinJavaComponent

abstract class BindingActivity<T : ViewDataBinding> : AppCompatActivity() {

    private val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)
    private val userManager: UserManager by KoinJavaComponent.inject(UserManager::class.java)

    /**
     * Starts true but onCreate clears it, so the resume that follows creation skips the PIN check.
     * Only a resume after onPause has set it again can redirect to the PIN screen.
     */
    var checkPinCode: Boolean = true
    /**
     * Holds the pending callback while SplashActivity runs for result; each new confirmation
     * request overwrites it, so only the latest one receives the returned string.
     */
    private var onConfirmed: ((String) -> Unit)? = null

    lateinit var binding : T
        private set

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclasses must call super.onCreate before touching binding; reading this lateinit
        // property earlier throws UninitializedPropertyAccessException.
        binding = DataBindingUtil.setContentView(this, getLayoutResId())
        checkPinCode = false
    }

    override fun attachBaseContext(newBase: Context) {
        val localizedContext: Context = LocaleManager.setLocale(newBase)
        super.attachBaseContext(localizedContext)
        // The localized context, not newBase, is kept globally so code outside activities resolves
        // strings in the chosen language.
        ContextKeeper.appContext = localizedContext
        // The copy comes from newBase, so changing it leaves the original configuration alone.
        val config = Configuration(newBase.resources?.configuration)
        // Enlarged system font scale is reset to default
        if (config.fontScale > 1.0f) {
            config.setToDefaults()
            val lang = LocaleManager.getLanguage(newBase)
            // setToDefaults also wipes the locale, so the stored language is put back; for example
            // a font scale of 1.3 becomes 1.0 with the app language kept, while scales of 1.0 or
            // below skip this block.
            config.setLocale(Locale(lang))
            applyOverrideConfiguration(config)
        }
    }

    fun applyTopInsets(rootView: View) {
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, insets ->
            val keyboardHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Keyboard height only replaces the bottom padding on API 35 and above while the
            // keyboard is visible; in every other case the system bars decide both paddings.
            if (insets.isVisible(WindowInsetsCompat.Type.ime()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                val isAdjustResize =
                    (window.attributes.softInputMode and 0xf0) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

                if (isAdjustResize) {
                    // With a keyboard 800 px tall, the bottom padding becomes 800 instead of the
                    // navigation bar height, lifting content above the keyboard.
                    v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, keyboardHeight)
                } else {
                    v.setPadding(
                        v.paddingLeft,
                        systemBars.top,
                        v.paddingRight,
                        systemBars.bottom
                    )
                }
            } else {
                v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, systemBars.bottom)
            }
            // Insets are returned, not consumed, so child views still receive them.
            insets
        }
    }

    fun addConnectivityListener(callback : ConnectivityManager.NetworkCallback) {
        val connectivityManager =
            getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // registerDefaultNetworkCallback exists from API 24; older devices get callbacks for any
        // network with internet capability instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
    }


    private fun showPinCodeIfNeeded() {
        if (checkPinCode && securityRepository.shouldShowPinCodeScreen()) {
            // The splash and update screens never redirect here, so the PIN flow can't launch
            // itself again from SplashActivity.
            if (this !is UpdateAppActivity && this !is SplashActivity) {
                val type = PinCodeAuthStepType.CHECK(
                    checkType = CheckPinCodeType.SESSION_EXPIRED,
                    forceHideBiometric = false
                )
                val extras = bundleOf("type" to SplashType.PIN_CODE(type))
                val intent = Intent(this, SplashActivity::class.java)
                intent.putExtras(extras)
                startActivity(intent)
            }
        }
        // Reset whether or not the screen was shown, so each pause leads to at most one check.
        checkPinCode = false
    }

    override fun onResume() {
        // Clearing FLAG_SECURE on resume and setting it again on pause blocks screenshots and the
        // recents thumbnail only while the screen is in the background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onResume()
        showPinCodeIfNeeded()
    }

    override fun onPause() {
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        checkPinCode = true
        super.onPause()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_UP) {
            val v = currentFocus
            if (v is EditText) {
                // The chat input is left out so its keyboard stays open when the user taps
                // elsewhere.
                if (v.id != R.id.etChatMessage) {
                    val outRect = Rect()
                    v.getGlobalVisibleRect(outRect)
                    // A release outside the focused field's visible rectangle hides the keyboard
                    // and drops focus; the event still reaches the views through the super call
                    // below.
                    if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                        hideKeyboard(v)
                        v.clearFocus()
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun confirmByUserCredential(
            askPinCode: Boolean = true,
            forceHideBiometric: Boolean = false,
            onConfirmed: (String) -> Unit
    ) {
        val authType = securityRepository.authType
        if (authType is AuthType.PIN_CODE) {
            val pinCode = authType.pinCode
            // With askPinCode false and a PIN already held, the callback runs at once on the same
            // thread; in all other cases the PIN screen is launched. For auth types other than
            // PIN_CODE, nothing happens and onConfirmed is never called.
            if (!askPinCode && pinCode != null) {
                onConfirmed(pinCode)
            } else {
                this.onConfirmed = onConfirmed
                val type = PinCodeAuthStepType.CHECK(
                    checkType = CheckPinCodeType.CONFIRM,
                    forceHideBiometric = forceHideBiometric
                )
                val extras = bundleOf("type" to SplashType.PIN_CODE(type))
                val intent = Intent(this, SplashActivity::class.java)
                intent.putExtras(extras)
                startActivityForResult(intent, 1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The PIN screen started by confirmByUserCredential/confirmAction hands the secret back as the data URI.
        if (resultCode == RESULT_OK && requestCode == 1) onConfirmed?.invoke(data?.data.toString())
    }

    fun getAccountWithPrivateKey(onSuccess: (EosAccount?)-> Unit) {
        val authType = securityRepository.authType
        if (authType is AuthType.PIN_CODE) {
            // A held PIN decrypts the key synchronously; without one the user is asked first.
            // Non-PIN auth types never call onSuccess.
            authType.pinCode?.let { pinCode ->
                onSuccess(userManager.getAccountWithDecryptedPrivateKey(pinCode))
            } ?: run {
                confirmByUserCredential(true) {
                    onSuccess(userManager.getAccountWithDecryptedPrivateKey(it))
                }
            }
        }
    }

    fun getPrivateKey(onSuccess: (String?)-> Unit) {
        // Unlike getAccountWithPrivateKey, this reads the PIN from memory and does not look at the
        // auth type first.
        val pinCode = securityRepository.getPinCodeFromMemory()
        if (pinCode == null) {
            confirmByUserCredential(true) {
                onSuccess(userManager.getDecryptedPrivateKey(it))
            }
        } else {
            onSuccess(userManager.getDecryptedPrivateKey(pinCode))
        }
    }

    private var progressDialog: Dialog? = null

    override fun onDestroy() {
        // Dismissing here keeps the dialog's window from staying attached to a destroyed activity.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    private fun showConfirmDialog(
        activity: BindingActivity<T>,
        @StringRes titleResource: Int,
        onShow: ((ConfirmDialog) -> Unit)?,
        onSuccess: (EosAccount, ConfirmDialog) -> Unit,
        onActionSuccessful: (() -> Unit)? = null,
        onTryAgain: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ) {
        val confirmDialog = ConfirmDialog(this, titleResId = titleResource)

        confirmDialog.listener = object : ConfirmDialog.ConfirmDialogInterface {
            override fun onPasswordEntered(account: EosAccount) {
                // The dialog enters its loading state before onSuccess runs, and the caller
                // receives the dialog so it can update it when its work ends.
                confirmDialog.prepareToLoading()
                onSuccess.invoke(account, confirmDialog)
            }

            override fun onActionSuccessful() {
                onActionSuccessful?.invoke()
            }

            override fun onPressedResources(specialError: SpecialHandleError) {
                when(specialError){
                    SpecialHandleError.LOW_QUOTA -> {
                        // Both resource errors flip the free-transaction setting (true becomes
                        // false and false becomes true) and then let the caller retry.
                        activity.securityRepository.useFreeTrx(!activity.securityRepository.isUseFreeTrx)
                        onTryAgain?.invoke()
                    }

                    SpecialHandleError.LOW_RESOURCES_BUT_HAS_QUOTA -> {
                        activity.securityRepository.useFreeTrx(!activity.securityRepository.isUseFreeTrx)
                        onTryAgain?.invoke()
                    }

                    else -> {}
                }
            }

            override fun onPressedFreeTrx() {

            }
        }

        confirmDialog.setOnDismissListener {
            onDismiss?.invoke()
        }

        confirmDialog.show()
        // onShow runs after show(), so the caller works with a dialog that is already visible.
        onShow?.invoke(confirmDialog)

    }

    fun confirmAction(
        @StringRes titleResId: Int = R.string.confirm_action,
        onSuccess: (EosAccount, ConfirmDialog) -> Unit,
        onShow: ((ConfirmDialog) -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        onActionSuccessful: (() -> Unit)? = null,
        onTryAgain: (() -> Unit)? = null
    ) {
        val authType = securityRepository.authType
        when (authType) {
            is AuthType.PIN_CODE -> {
                val pinCode = authType.pinCode
                // A null or empty PIN means the user confirms on the PIN screen first; the
                // returned string is ignored, and the dialog opens only after a RESULT_OK result.
                if (pinCode.isNullOrEmpty()) {
                    this.onConfirmed = {
                        showConfirmDialog(this, titleResId, onShow, onSuccess, onActionSuccessful, onTryAgain, onDismiss)
                    }
                    val type = PinCodeAuthStepType.CHECK(
                        checkType = CheckPinCodeType.CONFIRM,
                        forceHideBiometric = false
                    )
                    val extras = bundleOf("type" to SplashType.PIN_CODE(type))
                    val intent = Intent(this, SplashActivity::class.java)
                    intent.putExtras(extras)
                    startActivityForResult(intent, 1)
                } else {
                    showConfirmDialog(this, titleResId, onShow, onSuccess, onActionSuccessful, onTryAgain, onDismiss)
                }
            }

            else -> {
                // Auth types other than PIN_CODE go straight to the dialog without a PIN step.
                showConfirmDialog(this, titleResId, onShow, onSuccess, onActionSuccessful, onTryAgain, onDismiss)
            }
        }
    }

    fun showProgress(progress: Boolean) {
        if (progress) {
            // Stops a second progress dialog from stacking on one already showing. Dismissing
            // keeps the old reference, and the next show builds a fresh dialog.
            if (progressDialog?.isShowing == true)
                return
            progressDialog = createProgressDialog(this)
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    fun showFinishDialog(@StringRes messageResId: Int, vararg params: String) {
        CommonInfoBottomSheet.show(supportFragmentManager,
            getString(R.string.account_create_error_title), getString(messageResId, *params), false) {
            finish()
        }
    }

    fun showErrorDialog(@StringRes messageResId: Int, vararg params: String) {
        // Skipped while the activity is finishing or destroyed, so no sheet opens over a closing
        // screen; closing the sheet finishes the activity, as in showFinishDialog.
        if (isFinishing || isDestroyed) return
        CommonInfoBottomSheet.show(supportFragmentManager,
            getString(R.string.account_create_error_title), getString(messageResId, *params), false) {
            finish()
        }
    }

    open fun restartActivity() {
        // The launching intent is reused, so its extras reach the new instance; finish runs first,
        // then the same screen starts again.
        val intent = intent
        finish()
        startActivity(intent)
    }
}
