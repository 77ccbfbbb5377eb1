/*
 * Builds the settings screen: it fills each row from SecurityRepository, HostManager and
 * SettingsManager, then wires the row to a picker sheet, dialog, navigation target or system
 * intent. Switching between light and full mode and changing the PIN go through
 * confirmByUserCredential and SplashActivity. Both PIN flows start SplashActivity with request
 * code 2, and onActivityResult handles a RESULT_OK from that request by turning light mode off and
 * restarting the activity. Both switches undo the user's tap at once and only reach their new
 * state through the callback that ends the flow. The isNeedRestart flag, set before each restart,
 * is read by onResume to refresh cash data.
 */
package online.landanor.app.ui.settings.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import online.landanor.app.R
import online.landanor.app.business.manager.BiometryPromptManager
import online.landanor.app.business.manager.HostManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.users.AuthValueType
import online.landanor.app.data.remote.model.users.BiometricEncryptStatus
import online.landanor.app.data.remote.model.users.PinCodeAuthStepType
import online.landanor.app.data.remote.model.users.SetCredentialType
import online.landanor.app.data.remote.model.users.SplashType
import online.landanor.app.data.remote.model.wallet.Currency
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentSettingsBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.isBiometryAvailable
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.restartApp
import online.landanor.app.extension.setOnVeryLongClickListener
import online.landanor.app.extension.toInt
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.lightversion.SwitchVersionBottomSheet
import online.landanor.app.ui.main.dialog.ChangeHostDialog
import online.landanor.app.ui.settings.dialog.PickCurrencyBottomSheet
import online.landanor.app.ui.settings.dialog.PickHyperionBottomSheet
import online.landanor.app.ui.settings.dialog.PickItemDialog
import online.landanor.app.ui.settings.dialog.PickItemDialog.KeyValue
import online.landanor.app.ui.settings.dialog.PickNodeBottomSheet
import online.landanor.app.ui.settings.dialog.PickServerBottomSheet
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.app.util.LocaleManager

class SettingsFragment : BindingFragment<FragmentSettingsBinding>() {

    /**
     * Koin resolves these dependencies lazily, on first access, and not when the fragment is
     * constructed.
     */
    private val securityRepository by inject<SecurityRepository>()
    private val userManager by inject<UserManager>()
    private val settingsManager by inject<SettingsManager>()
    private val biometryPromptManager by inject<BiometryPromptManager>()
    private val hostManager by inject<HostManager>()

    override fun getLayoutResId() = R.layout.fragment_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.configureView(title = getString(R.string.app_settings),
            leftButtonRes = R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() })
        configureView()
    }

    private fun configureView() {
        configureBiometrySwitch()

        // Each call gets true only in full mode, so these rows depend on isLightVersion() as it
        // stands when the view is created.
        binding.containerBiometry.hideIfValueFalse(!securityRepository.isLightVersion())
        binding.tvChangePinCode.hideIfValueFalse(!securityRepository.isLightVersion())
        binding.tvInterfaceSetting.hideIfValueFalse(!securityRepository.isLightVersion())
        binding.containerLanguage.hideIfValueFalse(!securityRepository.isLightVersion())
        binding.tvAppVersion.hideIfValueFalse(!securityRepository.isLightVersion())

        // The server label is set once here and not updated by the picker listener, because
        // picking a server restarts the whole app.
        binding.tvServerValue.text = securityRepository.selectedServerName

        binding.containerServer.setOnClickListener {
            PickServerBottomSheet.show(parentFragmentManager, object : PickServerBottomSheet.Listener {
                override fun onServerSelected(server: String) {
                    // The restart is posted 100 ms later, so the sheet's callback returns first.
                    // If the fragment has lost its context by then, context is null and no restart
                    // happens.
                    Handler().postDelayed({
                        context?.restartApp()
                    }, 100L)
                }
            })
        }

        binding.tvNodeValue.text = hostManager.selectedNode
        binding.tvNodeValue.setOnClickListener { showNodeSheet(this, securityRepository.getSavedNodes(), it) }
        binding.tvHyperionValue.text = hostManager.selectedHyperion
        binding.tvHyperionValue.setOnClickListener { showHyperionSheet(this, it) }
        // The label comes from SecurityRepository, but the sheet's preselected value comes from
        // settingsManager.getSelectedCurrency().
        binding.tvCurrencyValue.text = securityRepository.getSelectedCurrency().uppercase()
        binding.tvCurrencyValue.setOnClickListener {
            PickCurrencyBottomSheet.show(parentFragmentManager, settingsManager.getSelectedCurrency(), settingsManager.currencies,
                object : PickCurrencyBottomSheet.Listener {
                    override fun onCurrencySelected(currency: Currency) {
                        securityRepository.setSelectedCurrency(currency)
                        // A currency change only updates the label in place; unlike the server and
                        // language pickers, it does not restart anything.
                        binding.tvCurrencyValue.text = currency.name
                    }
                })
        }

        // Checked means full mode, which is the inverse of the stored light-version flag.
        binding.swProVersion.isChecked = !securityRepository.isLightVersion()
        binding.swProVersion.setOnCheckedChangeListener { compoundButton, isChecked ->
            // React only to user taps, not to programmatic changes
            if (!compoundButton.isPressed) return@setOnCheckedChangeListener
            // The tap is reverted right away. The switch never shows the new mode until the flow
            // succeeds, and on success the activity is either finished or restarted and rebuilds
            // the switch from storage.
            binding.swProVersion.isChecked = !isChecked
            if (isChecked) {
                // Turning full mode on only starts PIN setup after the user agrees. The mode
                // itself changes later, in onActivityResult, and only if SplashActivity returns
                // RESULT_OK.
                SwitchVersionBottomSheet.show(parentFragmentManager) { didYouAgree ->
                    if (didYouAgree) {
                        enablePinCode()
                    }
                }
            } else {
                // Turning full mode off first asks for the current PIN. It then sets light mode,
                // flags a restart and stores the same fixed PIN both in memory and as the login
                // credential beside the confirmed one. Finally it finishes the host activity,
                // which must be a BindingActivity or the cast throws.
                confirmByUserCredential(
                    askPinCode = true
                ) { userCredential ->
                    securityRepository.setIsLightVersion(true)
                    securityRepository.isNeedRestart = true
                    securityRepository.setPinCodeToMemory("1111")
                    userManager.setCredentialToLogin(AuthValueType.PIN_CODE, userCredential, "1111")
                    (this.activity as BindingActivity<*>).finish()
                }
            }
        }

        binding.tvChangePinCode.setOnClickListener {
            changePinCode()
        }

        binding.tvAppVersion.setOnClickListener {
            navigateTo(R.id.navigation_about)
        }

        binding.tvInterfaceSetting.setOnClickListener {
            navigateTo(R.id.navigation_settings_interface)
        }

        binding.tvVersion.text = "${getString(R.string.common_version)} 1.8.0 (343)"
        // Only a very long press on the version text opens ChangeHostDialog, which is hosted in
        // the child fragment manager.
        binding.tvVersion.setOnVeryLongClickListener {
           showChangeHostDialog(this, binding.tvVersion)
        }

        binding.tvNotificationsSetting.setOnClickListener {
            // This opens the system notification settings for this app. NEW_TASK starts the
            // settings screen in its own task, and the package extra is null if the fragment is
            // detached.
            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
                .also {
                    startActivity(it)
                }
        }

        val languages = resources.getStringArray(R.array.supported_languages)
        val selectedLanguage = LocaleManager.getSelectedLanguage(requireContext())
        // The stored language is an index into supported_languages. With three languages and a
        // stored index of 5, the check fails and the label keeps its layout default.
        if (languages.size > selectedLanguage) {
            binding.tvLanguageValue.text = languages[selectedLanguage]
        }
        binding.containerLanguage.setOnClickListener {
            // Items are keyed by position as strings ("0", "1", …), so a key maps straight back to
            // an array index. The preselected item falls back to an empty label when the saved
            // index is out of range.
            val supportedLanguages = ArrayList<KeyValue>().also { list ->
                languages.forEachIndexed { index, language ->
                    list.add(KeyValue(index.toString(), language))
                }
            }

            PickItemDialog.pickItem(
                fragmentManager = parentFragmentManager,
                title = getString(R.string.pick_language),
                items = supportedLanguages,
                selectedItem = KeyValue(
                    LocaleManager.getSelectedLanguage(requireContext()).toString(),
                    languages.getOrElse(LocaleManager.getSelectedLanguage(requireContext())) { "" }
                ),
                listener = object : PickItemDialog.PickItemListener {
                    override fun onSelected(item: KeyValue) {
                        // The key is parsed back into the index it was built from, and that index
                        // selects both the label and the locale string.
                        binding.tvLanguageValue.text = languages[item.key.toInt()!!]
                        val selectedIndex = item.key.toInt()!!
                        // The new locale is saved by both string and index. The activity is then
                        // restarted so resources reload in that language, with isNeedRestart set
                        // so onResume refreshes data afterward.
                        LocaleManager.setNewLocale(requireContext(), LocaleManager.getLanguageString(selectedIndex), selectedIndex)
                        securityRepository.isNeedRestart = true
                        (this@SettingsFragment.activity as BindingActivity<*>).restartActivity()
                    }
                }
            )
        }
    }

    private fun showNodeSheet(fragment: SettingsFragment, hyperionList: ArrayList<String>, listener: View) {
        PickNodeBottomSheet.show(fragment.parentFragmentManager, hyperionList, hostManager.selectedNode,
            object : PickNodeBottomSheet.Listener {
                override fun onNodeSelected(node: String) {
                    // Comparing against the current label skips the HostManager write when the
                    // user picks the node that is already selected.
                    if (binding.tvNodeValue.text != node) {
                        hostManager.selectedNode = node
                        binding.tvNodeValue.text = node
                    }
                }
            })
    }

    private fun showHyperionSheet(fragment: SettingsFragment, listener: View) {
        // A null saved-hyperion list is replaced by an empty list before the sheet is shown.
        PickHyperionBottomSheet.show(fragment.parentFragmentManager, securityRepository.getSavedHyperions() ?: arrayListOf(), hostManager.selectedHyperion,
            object : PickHyperionBottomSheet.Listener {
                override fun onHyperionSelected(hyperion: String) {
                    if (binding.tvHyperionValue.text != hyperion) {
                        hostManager.selectedHyperion = hyperion
                        binding.tvHyperionValue.text = hyperion
                    }
                }
            })
    }

    private fun showChangeHostDialog(fragment: SettingsFragment, listener: View) {
        ChangeHostDialog().show(fragment.childFragmentManager, null)
    }

    override fun onResume() {
        super.onResume()
        // After a restart this flag is set, so each resume launches updatePayCashDataIfNeeded in
        // lifecycleScope. The flag is not cleared here, and the job is cancelled if the fragment
        // is destroyed.
        if (securityRepository.isNeedRestart) {
            lifecycleScope.launch {
                settingsManager.updatePayCashDataIfNeeded()
            }
        }
    }

    private fun configureBiometrySwitch() {
        // If the fragment is not attached, the biometry switch is left unwired.
        val context: Context = activity ?: return
        // The "use_biometry" key is the same one enableBiometry writes after a successful
        // encryption.
        val useBiometry = securityRepository.getBoolean("use_biometry")
        binding.swUseBiometry.isChecked = useBiometry
        binding.swUseBiometry.setOnCheckedChangeListener { compoundButton, isChecked ->
            // React only to user taps, not to programmatic changes
            if (!compoundButton.isPressed) return@setOnCheckedChangeListener
            // The tap is reverted, as with the mode switch. The switch becomes checked only after
            // encryption succeeds and unchecked only after authentication succeeds.
            binding.swUseBiometry.isChecked = !isChecked
            if (isChecked) {
                // When no usable biometry is found, a toast is shown and the switch stays off.
                val biometricManager = BiometricManager.from(context)
                if (biometricManager.isBiometryAvailable()) {
                    enableBiometry()
                } else {
                    Toast.makeText(context, getString(R.string.not_found_biometry), Toast.LENGTH_LONG).show()
                }
            } else {
                disableBiometry()
            }
        }
    }

    private fun enableBiometry() {
        val context: FragmentActivity = activity ?: return
        // The user's credential is confirmed first, then encrypted through the biometric prompt.
        // Only SUCCESS stores the flag and checks the switch; every other status leaves it
        // unchecked.
        confirmByUserCredential { userCredential ->
            biometryPromptManager.encrypt(context, userCredential) { status ->
                if (status == BiometricEncryptStatus.SUCCESS) {
                    securityRepository.setBoolean("use_biometry", true)
                    binding.swUseBiometry.isChecked = true
                }
            }
        }
    }

    private fun disableBiometry() {
        val context: FragmentActivity = activity ?: return
        // Turning biometry off needs a successful biometric authentication. A failed attempt
        // leaves biometry enabled and the switch checked.
        biometryPromptManager.authenticate(context) { success ->
            if (success) {
                biometryPromptManager.disableBiometry()
                binding.swUseBiometry.isChecked = false
            }
        }
    }

    private fun changePinCode() {
        // The current PIN is confirmed first. SplashActivity then opens at the FIRST_ENTER step of
        // CHANGE_SECURITY, carrying that credential. Request code 2 is shared with enablePinCode,
        // so onActivityResult handles a successful change the same way: it sets full mode and
        // restarts.
        confirmByUserCredential(
            askPinCode = true
        ) { userCredential ->
            val authStep = PinCodeAuthStepType.FIRST_ENTER(
                SetCredentialType.CHANGE_SECURITY(
                    userCredential
                )
            )

            val splashType = SplashType.PIN_CODE(authStep)
            val args = bundleOf("type" to splashType)
            activity?.let {
                val intent = Intent(it, SplashActivity::class.java)
                if (args != null) {
                    intent.putExtras(args)
                }
                startActivityForResult(intent, 2)
            }
        }
    }

    private fun enablePinCode() {
        // This matches changePinCode but skips confirmation, passing the fixed PIN that light mode
        // stores as the current credential.
        val authStep = PinCodeAuthStepType.FIRST_ENTER(
            SetCredentialType.CHANGE_SECURITY(
                "1111"
            )
        )
        val splashType = SplashType.PIN_CODE(authStep)
        val args = bundleOf("type" to splashType)
        activity?.let {
            val intent = Intent(it, SplashActivity::class.java)
            if (args != null) {
                intent.putExtras(args)
            }
            startActivityForResult(intent, 2)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result, such as the user cancelling PIN setup, leaves the mode
        // unchanged, and the switch keeps its reverted state.
        if(requestCode == 2 && resultCode == Activity.RESULT_OK) {
            securityRepository.setIsLightVersion(false)
            securityRepository.isNeedRestart = true
            (this@SettingsFragment.activity as BindingActivity<*>).restartActivity()
        }
    }
}
