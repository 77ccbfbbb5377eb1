/*
 * Runs the launch and PIN screen. onCreate stores a default PIN credential for first-run users
 * with no accounts, picks a path from the SplashType extra, and records any push or deep-link
 * action. Start info is fetched through SplashViewModel and leads to maintenance, update or PIN
 * steps. PIN entry moves through PinCodeAuthStepType states held in authType, with enteredPinCode
 * as the shared buffer that digit taps or biometric decryption fill. Success ends in MainActivity,
 * in LoginActivity, or in a result returned to the caller, and Branch callbacks can overwrite the
 * deep-link data before the main screen opens.
 */
package online.landanor.app.ui.splash

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.biometric.BiometricManager
import androidx.core.os.bundleOf
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import io.branch.referral.Branch
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.BiometryPromptManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.Constants
import online.landanor.app.data.remote.model.deeplink.DeepLinkAction
import online.landanor.app.data.remote.model.users.AuthType
import online.landanor.app.data.remote.model.users.AuthValueType
import online.landanor.app.data.remote.model.users.BiometricEncryptStatus
import online.landanor.app.data.remote.model.users.CheckPinCodeType
import online.landanor.app.data.remote.model.users.LoginType
import online.landanor.app.data.remote.model.users.PinCodeAuthStepType
import online.landanor.app.data.remote.model.users.SetCredentialType
import online.landanor.app.data.remote.model.users.SplashType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.ActivitySplashBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.isBiometryAvailable
import online.landanor.app.extension.restartApp
import online.landanor.app.extension.setResultAndFinish
import online.landanor.app.extension.setTint
import online.landanor.app.extension.swapVisibility
import online.landanor.app.extension.toJson
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.base.MaintenanceActivity
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.login.LoginActivity
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.settings.dialog.PickServerBottomSheet
import online.landanor.app.util.Logger
import online.landanor.app.util.ToastManager
import org.koin.java.KoinJavaComponent.inject

class SplashActivity : BindingActivity<ActivitySplashBinding>() {

    companion object {
        /**
         * Request codes offered to callers that start this activity for a result; nothing inside
         * this class reads them.
         */
        const val REQUEST_PIN_CODE = 1
        const val CHANGE_SECURITY_CODE = 2

        /**
         * Intent extra key holding a serialized SplashType, which the type property reads.
         */
        const val TYPE = "type"
    }

    /**
     * Read once on first access. A missing extra, or one of another type, falls back to LAUNCH, so
     * a plain launcher start fetches start info.
     */
    private val type: SplashType by lazy {
        intent?.getSerializableExtra(TYPE) as? SplashType ?: SplashType.LAUNCH
    }

    private val userManager: UserManager by inject(UserManager::class.java)
    private val viewModel: SplashViewModel by inject(SplashViewModel::class.java)
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    private val biometricPromptManager: BiometryPromptManager by inject(BiometryPromptManager::class.java)

    /**
     * Deep-link action and its query parameters as JSON. They come from the link URI in onCreate
     * or from the Branch callback, and openMainScreen uses them only when pushAction is null.
     */
    private var action: DeepLinkAction? = null
    private var params: String? = null
    /**
     * Push notification fields. A non-null pushAction makes openMainScreen forward these instead
     * of the deep-link pair.
     */
    private var pushAction: DeepLinkAction? = null
    private var mainParameter: String? = null
    private var accountParameter: String? = null
    private var currencyParameter: String? = null
    private var orderTypeParameter: String? = null

    /**
     * Current PIN step. startPinAuth sets it, and the digit handler, processNext and
     * processOnEmptyPinCode read it, so those must run after startPinAuth.
     */
    private var authType: PinCodeAuthStepType? = null

    /**
     * Digits typed so far. The digit listener calls onPinCodeEntered when the length reaches four,
     * and clear resets it.
     */
    private var enteredPinCode: String = ""

    override fun getLayoutResId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTopInsets(binding.container)
        // Runs only on a first run with no stored users. It switches to the light version and
        // stores a fixed PIN both in memory and as the login credential, so later startPinAuth
        // calls skip the keypad.
        if (!userManager.hasUsers() && securityRepository.isNewUser()) {
            securityRepository.setIsLightVersion(true)
            securityRepository.setPinCodeToMemory("1111")
            userManager.setCredentialToLogin(
                AuthValueType.PIN_CODE,
                null,
                "1111"
            )
        }
        // Reset on every launch, so the seeding block above cannot run again while this stored
        // flag stays false.
        securityRepository.setIsNewUser(false)
        // NO_ACCOUNTS returns before push and deep-link extras are parsed. PIN_CODE shows the
        // keypad for the supplied step, and any other type loads start info first.
        when (type) {
            is SplashType.NO_ACCOUNTS -> {
                openLoginScreen(LoginType.ACTION)
                return
            }
            is SplashType.PIN_CODE -> startPinAuth((type as SplashType.PIN_CODE).pinCodeAuthStepType)
            else -> fetchStartInfo()
        }
        //push action
        if (intent?.extras != null) {
            // Later keys override earlier ones. For example, with both sender and text present,
            // mainParameter ends up as text, and order_owner likewise wins over receiver for
            // accountParameter.
            pushAction = DeepLinkAction.getValueOf(intent.getStringExtra("action"))
            mainParameter = pushAction?.value
            intent.getStringExtra("sender")?.let { mainParameter = it }
            intent.getStringExtra("text")?.let { mainParameter = it }
            intent.getStringExtra("receiver")?.let { accountParameter = it }
            intent.getStringExtra("order_owner")?.let { accountParameter = it }
            intent.getStringExtra("order_type")?.let { orderTypeParameter = it }
            // Unlike the keys above, currency is assigned directly, so a missing extra sets it to
            // null.
            currencyParameter = intent.getStringExtra("currency")
        }
        //deepLink action
        intent?.data?.let {
            // Only /sign and /app paths are parsed as app links; other URIs leave action and
            // params unchanged.
            if (it.path != null && (it.path!!.startsWith("/sign") || it.path!!.startsWith("/app"))) {
                val actionParameter = it.getQueryParameter("action")
                action = DeepLinkAction.getValueOf(actionParameter)

                val map: MutableMap<String, String?> = LinkedHashMap()
                val params: Set<String> = it.queryParameterNames
                for (param in params) {
                    // Keys whose value is null are skipped. For a repeated key getQueryParameter
                    // returns the first value, so ?a=1&a=2 stores a=1.
                    val value = it.getQueryParameter(param) ?: continue
                    map[param] = value
                }
                // The this qualifier is needed because the local set named params shadows the
                // field.
                this.params = map.toJson()
            }
        }
    }


    /**
     * Starts the first load in the lifecycle scope and wires the empty view's confirm button to
     * retry the same load.
     */
    fun fetchStartInfo() {
        lifecycleScope.launch {
            loadStartInfo()
            binding.vwEmpty.doOnConfirm(::loadStartInfo)
        }
        binding.vwEmpty.doOnConfirm { loadStartInfo() }
    }

    /**
     * Shows the loader, then asks the view model for start info. onResult branches on maintenance,
     * the returned number and whether a password exists, and onError either continues with cached
     * data or offers a server picker.
     */
    private fun loadStartInfo() {
        binding.vwEmpty.gone()
        binding.containerLoading.visible()
        //fetch start info and start pin auth
        viewModel.fetchStartInfo(
            onResult = {
                try {
                    // Maintenance is checked before the version number.
                    if (securityRepository.isMaintenance()) {
                        startActivity(Intent(this, MaintenanceActivity::class.java))
                        finish()
                    } else if (343 < it.toInt()) {
                        // the server requires a newer app version
                        startActivity(Intent(this, UpdateAppActivity::class.java))
                        finish()
                    } else {
                        // With no stored password the user must create one, as FIRST_ENTER with
                        // LAUNCH. Otherwise PIN_CODE and PASSWORD auth types both go to the check
                        // step, and any other type does nothing here.
                        if (!viewModel.hasPassword()) startPinAuth(
                            PinCodeAuthStepType.FIRST_ENTER(
                                SetCredentialType.LAUNCH
                            )
                        ) else {
                            when (viewModel.getAuthType()) {
                                is AuthType.PIN_CODE, AuthType.PASSWORD -> startPinAuth()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in this block, including a NumberFormatException from toInt on
                    // a non-numeric result, is only logged, and the screen stays as it is.
                    Logger.e("Network become online on wrong app state : $e")
                }
            },
            onError = {
                if (securityRepository.isRequiredDataLoaded()) startPinAuth()
                else {
                    // With no required data cached, the empty view is shown and the user can
                    // choose another server. Choosing one restarts the app after a 100 ms delay.
                    binding.vwEmpty.visible()
                    binding.containerLoading.gone()
                    PickServerBottomSheet.show(
                        supportFragmentManager,
                        object : PickServerBottomSheet.Listener {
                            override fun onServerSelected(server: String) {
                                Handler().postDelayed({
                                    restartApp()
                                }, 100)
                            }
                        })
                }
            }
        )

    }

    /**
     * Resets the PIN screen for the given step. It records the step in authType, sets the
     * description, rebinds the digit and backspace listeners, applies the step-specific views and
     * then clears the buffer. Calling it again, as processNext does for SECOND_ENTER, replaces
     * listeners instead of adding new ones.
     */
    fun startPinAuth(pinAuthType: PinCodeAuthStepType) {
        viewModel.pinCodeScreenShowing(true)
        authType = pinAuthType

        binding.containerLoadStartInfo.gone()
        binding.containerPinCode.visible()
        binding.tvPinDescription.text = getString(
            when (pinAuthType) {
                is PinCodeAuthStepType.FIRST_ENTER -> R.string.create_pin_code
                is PinCodeAuthStepType.SECOND_ENTER -> R.string.repeat_pin_code
                is PinCodeAuthStepType.CHECK -> when ((authType as PinCodeAuthStepType.CHECK).checkType) {
                    // For CONFIRM the description asks to confirm the action, and the enter-PIN
                    // text moves to the hint line.
                    CheckPinCodeType.CONFIRM -> {
                        binding.tvPinHint.setText(R.string.enter_pin_code)
                        R.string.confirm_action
                    }
                    else -> R.string.enter_pin_code
                }
            }
        )

        // set click listeners to numbers
        (0..9).forEach { digit ->
            binding.clRoot.findViewWithTag<FrameLayout>("$digit").setOnClickListener {
                // Adding an Int to a String appends its decimal digits, so "12" plus 3 gives
                // "123".
                enteredPinCode += digit
                configureAsteriskView()
                if (enteredPinCode.isNotEmpty())
                    (binding.ivBackspace swapVisibility binding.imageBiometry)

                // Validation fires only when the length is exactly four.
                if (enteredPinCode.length == 4) {
                    onPinCodeEntered()
                }
            }
        }

        // The non-null assertion holds because authType was assigned at the top of this method.
        when (authType!!) {
            is PinCodeAuthStepType.FIRST_ENTER, is PinCodeAuthStepType.SECOND_ENTER -> {
                configureSetPasswordView()
            }
            is PinCodeAuthStepType.CHECK -> configureEnterPasswordView()
        }

        //configure backspace
        binding.ivBackspace.setOnClickListener {
            // dropLast on an empty string returns an empty string. Reaching empty resets the
            // backspace and biometry icons.
            enteredPinCode = enteredPinCode.dropLast(1)
            configureAsteriskView()
            if (enteredPinCode.isEmpty()) processOnEmptyPinCode()
        }
        // Cancel closes the activity without setting a result here.
        binding.tvCancel.setOnClickListener { finish() }
        clear()
    }

    /**
     * Entry point for the check step. Light-version installs skip the keypad by passing the stored
     * fixed PIN straight to the LAUNCH outcome, and other installs see the CHECK keypad with
     * biometry allowed.
     */
    fun startPinAuth() {
        if (securityRepository.isLightVersion()) {
            securityRepository.setPinCodeToMemory("1111")
            onPinCodeEntered(CheckPinCodeType.LAUNCH, "1111")
        } else {
            startPinAuth(PinCodeAuthStepType.CHECK(CheckPinCodeType.LAUNCH, false))
        }
    }

    private fun configureSetPasswordView() {
        binding.tvPinHint.setText(R.string.registration_pin_hint)
        binding.tvCancel.visible()
    }

    /**
     * Called only for CHECK steps, which is what makes the cast hold.
     */
    private fun configureEnterPasswordView() {
        val authType = (this.authType as PinCodeAuthStepType.CHECK)
        // handling biometry
        val showBiometry = biometricPromptManager.shouldAuthWithBiometric(this) && !authType.forceHideBiometric
        if (showBiometry) showBiometryDialog()
        binding.imageBiometry.hideIfValueFalse(showBiometry)
        binding.imageBiometry.setOnClickListener {
            showBiometryDialog()
        }
        // handling attempts
        val pinCodeAttempt = viewModel.getPinCodeAttempt()
        // The warning shows whenever failed attempts are already stored, for example after a
        // restart with two misses recorded.
        binding.containerWarning.hideIfValueFalse(pinCodeAttempt > 0)
        if (authType.checkType == CheckPinCodeType.CONFIRM) binding.tvCancel.visible()
    }

    override fun onStart() {
        super.onStart()
        // The Branch session starts on every onStart with the launch URI, and its callback may
        // later overwrite action and params.
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(
            intent?.data
        ).init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes intent return the new one, so later reads, including Branch's reInit,
        // see the fresh data.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
    }

    private val branchReferralInitListener: Branch.BranchReferralInitListener =
        Branch.BranchReferralInitListener { referringParams, error ->
            runCatching {
                (referringParams?.get("action") as? String)?.let { action = DeepLinkAction.getValueOf(it) }
                // get throws when the key is absent, and runCatching swallows the error, so action
                // may be updated while params keeps its earlier value.
                referringParams?.let { params = it.get("params").toString() }
            }
        }

    //region callbacks

    fun onPinCodeEntered(type: CheckPinCodeType, pinCode: String) {
        // Final outcome of a successful check. LAUNCH continues to main or login, SESSION_EXPIRED
        // only closes this screen, and CONFIRM returns the PIN to the caller as the result
        // intent's data URI.
        when (type) {
            CheckPinCodeType.LAUNCH -> onOnboardingFinished(SetCredentialType.LAUNCH)
            CheckPinCodeType.SESSION_EXPIRED -> finish()
            CheckPinCodeType.CONFIRM -> setResultAndFinish(
                Intent().apply {
                    data = Uri.parse(pinCode)
                })
        }
    }

    fun onOnboardingFinished(type: SetCredentialType) {
        // LAUNCH routes by whether any user exists, while CHANGE_SECURITY shows a success toast
        // and finishes with a result.
        when (type) {
            is SetCredentialType.LAUNCH -> if (userManager.hasUsers()) openMainScreen() else openLoginScreen(
                LoginType.ACTION
            )
            is SetCredentialType.CHANGE_SECURITY -> {
                ToastManager.showSuccess(this, getString(R.string.pin_code_set_success))
                setResultAndFinish()
            }
        }
    }

    private fun openMainScreen() {
        // Push extras take precedence: with pushAction set, the bundle carries the push fields,
        // otherwise the deep-link action and JSON params.
        val extras = pushAction?.let {
            bundleOf(
                "action" to pushAction,
                "params" to mainParameter,
                "currency" to currencyParameter,
                "account" to accountParameter,
                "order_type" to orderTypeParameter
            )
        } ?: run {
            bundleOf("action" to action, "params" to params)
        }
        startActivity(Intent(this, MainActivity::class.java).apply { putExtras(extras) })
        finish()
    }

    private fun openLoginScreen(type: LoginType) {
        // Started for a result, so onActivityResult can open the main screen after a successful
        // login.
        val extras = bundleOf("type" to type)
        // 101 is the login request code
        startActivityForResult(
            Intent(this, LoginActivity::class.java).apply { putExtras(extras) },
            LoginActivity.REQUEST_ACCOUNT
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A successful login opens main, and a cancel from any request closes the splash; other
        // combinations are ignored.
        if (resultCode == RESULT_OK && requestCode == LoginActivity.REQUEST_ACCOUNT) openMainScreen()
        else if (resultCode == RESULT_CANCELED) finish()
    }

    //endregion

    //region private methods

    private fun configureAsteriskView() {
        (1..4).forEach { i ->
            binding.clRoot.findViewWithTag<ImageView>("${i}S").isEnabled = enteredPinCode.length >= i
        }
    }

    /**
     * A null color clears the tint on the four indicator images, and a color applies it through
     * setTint.
     */
    private fun setPinCodeTint(@ColorRes colorRes: Int?) {
        (1..4).forEach { i ->
            binding.clRoot.findViewWithTag<ImageView>("${i}S").let { v -> colorRes?.let { v.setTint(it) } ?: ImageViewCompat.setImageTintList(v, null) }
        }
    }

    /**
     * Tints the indicators red with an optional attempts message. After one second it hides the
     * error and clears the buffer so the user can retry.
     */
    private fun configureErrorView(errorMessage: String? = null) {
        setPinCodeTint(R.color.brick)
        binding.tvError.visible()
        binding.tvErrorAttempts.hideIfValueNull(errorMessage)
        binding.tvErrorAttempts.text = errorMessage
        Handler().postDelayed({
            binding.tvError.gone()
            binding.tvErrorAttempts.gone()
            setPinCodeTint(null)
            clear()
        }, 1000)
    }

    /**
     * Validates the four-digit buffer according to authType. FIRST_ENTER advances, SECOND_ENTER
     * must match the first entry, and CHECK asks the view model and counts failures.
     */
    private fun onPinCodeEntered() {
        val authType = this.authType!!
        //handling first enter
        if (authType is PinCodeAuthStepType.FIRST_ENTER) processNext()
        //handling second enter
        else if (authType is PinCodeAuthStepType.SECOND_ENTER) {
            // A mismatch only shows the error and clears the buffer; the step stays SECOND_ENTER
            // with the first PIN kept.
            if (enteredPinCode == authType.enteredPinCode)
                enableBiometricIfNeeded(authType.credentialType)
            else {
                configureErrorView()
            }
        }
        //handling check
        else if (viewModel.isCredentialCorrect(enteredPinCode)) {
            viewModel.resetPinCodeAttempt()
            processNext()
        } else {
            // incrementPinCodeAttempt returns the new count, and reaching the maximum wipes the
            // data instead of showing an error.
            val attempts = viewModel.incrementPinCodeAttempt()
            // all accounts are removed after the fifth wrong attempt
            if (attempts == Constants.PIN_CODE_MAX_ATTEMPTS) {
                removeAllAccounts()
                clear()
                return
            }
            // For example, with a maximum of 5 and 3 failures, left is 2, and the plural resource
            // gets 2 both as the quantity and as the format argument.
            val left = Constants.PIN_CODE_MAX_ATTEMPTS - attempts
            val errorMessage = resources.getQuantityString(R.plurals.attempts_left, left, left)
            binding.containerWarning.visible()
            configureErrorView(errorMessage)
        }
    }

    private fun removeAllAccounts() {
        // Shows the blocked panel in place of the keypad and clears stored data and biometry; the
        // only way out is the button that restarts the app.
        binding.llBlocked swapVisibility binding.clRoot
        viewModel.clearData()
        biometricPromptManager.disableBiometry()
        binding.btnGotIt.setOnClickListener {
            restartApp()
        }
    }


    private fun showBiometryDialog() {
        // The decrypted PIN goes down the same path as typed digits, with null becoming an empty
        // string. On error the biometry icon is hidden.
        biometricPromptManager.decrypt(
            activity = this,
            onRead = {
                enteredPinCode = it ?: ""
                configureAsteriskView()
                onPinCodeEntered()

            },
            onError = {
                binding.imageBiometry.gone()
            }
        )
    }

    /**
     * Runs after a matching second entry. Without biometric support it saves directly. Outside
     * LAUNCH and the light version, only CHANGE_SECURITY goes through the manager, and otherwise a
     * bottom sheet asks whether to enable biometry.
     */
    private fun enableBiometricIfNeeded(credentialType: SetCredentialType) {
        val biometricManager = BiometricManager.from(this)

        if (!biometricManager.isBiometryAvailable()) {
            processNext()
            return
        }

        // handling biometry
        if (credentialType != SetCredentialType.LAUNCH && !securityRepository.isLightVersion()) {
            if (credentialType is SetCredentialType.CHANGE_SECURITY) {
                // processNext runs only on SUCCESS or NOT_REQUIRED; any other status leaves the
                // screen as it is.
                biometricPromptManager.processWithBiometricIfNeeded(this, enteredPinCode) { status ->
                    if (status == BiometricEncryptStatus.SUCCESS || status == BiometricEncryptStatus.NOT_REQUIRED) processNext()
                }
            }
            return
        }
        PayCashConfirmBottomSheet.show(
            fragmentManager = supportFragmentManager,
            titleResId = R.string.password_set_biometric,
            description = getString(R.string.password_have_set_biometric),
            imageResId = R.drawable.ic_biometry,
            buttonResId = R.string.password_set,
            confirm = { need ->
                if (need) {
                    // Only a SUCCESS status enables biometry and saves the PIN. Declining disables
                    // biometry and saves without it.
                    biometricPromptManager.encrypt(
                        this,
                        enteredPinCode
                    ) { status ->
                        if (status == BiometricEncryptStatus.SUCCESS) {
                            viewModel.enableBiometry()
                            processNext()
                        }
                    }
                } else {
                    biometricPromptManager.disableBiometry()
                    processNext()
                }
            }
        )
    }


    /**
     * Advances the step. FIRST_ENTER restarts the keypad as SECOND_ENTER carrying the typed PIN.
     * SECOND_ENTER stores the PIN, passing the old credential only for CHANGE_SECURITY, and
     * finishes onboarding. CHECK stores the PIN in memory before calling the outcome handler.
     */
    private fun processNext() {
        if (authType is PinCodeAuthStepType.FIRST_ENTER) {
            val credentialType = (authType as PinCodeAuthStepType.FIRST_ENTER).credentialType
            startPinAuth(PinCodeAuthStepType.SECOND_ENTER(enteredPinCode, credentialType))
        } else if (authType is PinCodeAuthStepType.SECOND_ENTER) {
            val credentialType = (authType as PinCodeAuthStepType.SECOND_ENTER).credentialType
            val oldCredential = if (credentialType is SetCredentialType.CHANGE_SECURITY) {
                credentialType.oldCredential
            } else null
            viewModel.setPinCodeToMemory(enteredPinCode)
            viewModel.setCredentialToLogin(AuthValueType.PIN_CODE, oldCredential, enteredPinCode)
            onOnboardingFinished(credentialType)
        } else {
            val checkType = (authType as PinCodeAuthStepType.CHECK).checkType
            viewModel.setPinCodeToMemory(enteredPinCode)
            onPinCodeEntered(checkType, enteredPinCode)
        }
    }

    /**
     * Empties the buffer and resets the backspace icon, the biometry icon and the indicators
     * together.
     */
    private fun clear() {
        enteredPinCode = ""
        processOnEmptyPinCode()
        configureAsteriskView()
    }

    //endregion

    override fun onDestroy() {
        // Clears the flag that startPinAuth sets.
        viewModel.pinCodeScreenShowing(false)
        super.onDestroy()
    }

    private fun processOnEmptyPinCode() {
        binding.ivBackspace.gone()
        // For steps other than CHECK, authTypeCheck is null, so comparing with false gives false
        // and the biometry icon hides. The backspace is always hidden here.
        val authTypeCheck = authType as? PinCodeAuthStepType.CHECK
        val forceHide = authTypeCheck?.forceHideBiometric == false
        binding.imageBiometry.hideIfValueFalse(biometricPromptManager.shouldAuthWithBiometric(this) && forceHide)
    }
}
