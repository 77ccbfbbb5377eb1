/*
 * Builds the "other" menu screen: it wires buttons to navigation destinations, activities and
 * dialogs, and shows or hides sections from settings and security flags. It observes the shared
 * wallet view model's current account, queries that account's QR payment history with a key
 * delivered through the getPrivateKey callback, and shows the pay-with-QR button only when
 * fiatManager.userQrPayments holds entries for that user. Choosing pro launches SplashActivity
 * with request code 2, and a RESULT_OK reply in onActivityResult clears the light-version flag,
 * marks a restart as needed and restarts the activity. Picking a language saves the new locale and
 * restarts the activity the same way.
 */
package online.landanor.app.ui.main.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.business.manager.InheritanceManager
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.data.remote.model.users.PinCodeAuthStepType
import online.landanor.app.data.remote.model.users.SetCredentialType
import online.landanor.app.data.remote.model.users.SplashType
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.gone
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.restartApp
import online.landanor.app.extension.setOnVeryLongClickListener
import online.landanor.app.extension.toInt
import online.landanor.app.ui.base.BindingActivity
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.lightversion.SwitchVersionBottomSheet
import online.landanor.app.ui.main.MainActivity
import online.landanor.app.ui.main.dialog.ChangeHostDialog
import online.landanor.app.ui.settings.SettingsActivity
import online.landanor.app.ui.settings.dialog.PickItemDialog
import online.landanor.app.ui.settings.dialog.PickServerBottomSheet
import online.landanor.app.ui.splash.SplashActivity
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.LocaleManager
import org.koin.android.ext.android.inject
import online.landanor.app.databinding.FragmentOtherBinding

class OtherFragment : BindingFragment<FragmentOtherBinding>() {

    private val inheritanceManager: InheritanceManager by inject()
    private val fiatManager: FiatManager by inject()
    private val settingsManager: SettingsManager by inject()
    private val securityRepository: SecurityRepository by inject()

    /**
     * Scoped to the mobile_navigation graph, so the same WalletViewModel instance is shared with
     * other fragments of that graph and outlives this fragment while the graph stays on the back
     * stack.
     */
    private val viewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)

    override fun getLayoutResId(): Int = R.layout.fragment_other

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureView()
    }

    override fun onResume() {
        super.onResume()

        // Reads only the cached account and already loaded payments, with no new query, so
        // returning to the screen refreshes the button from whatever the last history query
        // stored; with no account the lookup uses an empty user name.
        val eosAccount = viewModel.currentEosAccount.value
        val userName = eosAccount?.username.orEmpty()
        binding.btnPayWithQR.isVisible = !fiatManager.userQrPayments[userName].isNullOrEmpty()
    }

    private fun configureView() {
        // Every account emission starts a new key request and history query, and the button is
        // updated only after the suspending query returns.
        viewModel.currentEosAccount.observe(viewLifecycleOwner) { account ->
            getPrivateKey { key ->
                lifecycleScope.launch {
                    fiatManager.queryQRPaymentsHistory(account!!.username, key!!)
                    binding.btnPayWithQR.isVisible = !fiatManager.userQrPayments[account!!.username].isNullOrEmpty()
                }
            }
        }
        binding.btnPayWithQR.setOnClickListener {
            navigateTo(R.id.action_navigation_to_pay_with_qr)
        }
        binding.tvAppNamePro.text = "${getString(R.string.app_name)} PRO"
        binding.btnResources.setOnClickListener { navigateTo(R.id.action_navigation_to_free_transaction) }
        binding.btnResourcesLight.setOnClickListener { navigateTo(R.id.action_navigation_to_free_transaction) }
        // Exactly one of the light and pro containers is shown, chosen by the same isLightVersion
        // check.
        binding.containerLightVersion.isVisible = securityRepository.isLightVersion()
        binding.containerPro.isVisible = !securityRepository.isLightVersion()
        inheritanceManager.needInheritanceUpdate.observe(viewLifecycleOwner) {
            binding.ivInheritanceUpdate.isVisible = it
        }
        fiatManager.hasActiveOrders.observe(viewLifecycleOwner) {
            binding.ivFiatUpdate.isVisible = it
        }
        binding.btnInheritance.setOnClickListener { navigateTo(R.id.action_navigation_to_inheritance) }
        // This only hides the investments section; nothing here shows it again if the flag changes
        // while the view exists.
        if (!settingsManager.isSwapActive) {
            binding.containerInvestments.gone()
        }
        binding.btnInvestments.setOnClickListener {
            navigateTo(R.id.action_navigation_to_investments)
        }
        binding.btnOrders.setOnClickListener { navigateTo(R.id.action_navigation_to_exchange_orders) }
        binding.btnSettings.setOnClickListener {
            activity?.let {
                startActivity(Intent(it, SettingsActivity::class.java))
            }
        }
        binding.btnInstructions.setOnClickListener {
            (activity as? MainActivity)?.showProTutorial()
        }
        binding.btnFiat.setOnClickListener {
            navigateTo(R.id.action_fiat_orders)
        }
        binding.btnFavorites.setOnClickListener {
            navigateTo(R.id.action_favorites)
        }
        binding.btnFiat.isVisible = settingsManager.isExchangeInAppActive
        binding.tvLightVersionTutorial.setOnClickListener {
            (activity as? MainActivity)?.showProTutorial()
        }
        binding.btnMakePro.setOnClickListener {
            // The sheet reports the user's choice; only a pro choice starts PIN setup, and any
            // other choice leaves the version unchanged.
            SwitchVersionBottomSheet.show(parentFragmentManager) { withPro ->
                if (withPro) {
                    enablePinCode()
                }
            }
        }
        // Opens the system notification settings for this app by action name, passing the package
        // through the extra the settings screen reads.
        binding.btnNotifications.setOnClickListener{
            val intent: Intent =
                Intent("android.settings.APP_NOTIFICATION_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("android.provider.extra.APP_PACKAGE", activity?.packageName)
            startActivity(intent)
        }
        binding.tvVersion.text = "${getString(R.string.common_version)} 1.8.0 (343)"
        // The host dialog is reached only through a very long press on the version label.
        binding.tvVersion.setOnVeryLongClickListener {
            ChangeHostDialog().show(childFragmentManager, null)
        }
        binding.containerServer.setOnClickListener {
            PickServerBottomSheet.show(
                parentFragmentManager,
                object : PickServerBottomSheet.Listener {
                    override fun onServerSelected(server: String) {
                        // The restart is posted 100 ms later, and the context check skips it if
                        // the fragment is detached by the time the delay ends.
                        val handler = Handler()
                        handler.postDelayed(
                            {
                                context?.let {
                                    it.restartApp()
                                }
                            },
                            100
                        )
                    }
                }
            )
        }

        val languagesList = resources.getStringArray(R.array.supported_languages)
        val selectedLanguage = LocaleManager.getSelectedLanguage(requireContext())

        // Guards against a stored index past the end of the array: with three languages, index 3
        // leaves the label at its layout default.
        if (languagesList.size > selectedLanguage) {
            binding.tvLanguageValue.text = languagesList[selectedLanguage]
        }

        // Each item's key is its array index as a string, for example "0" or "1", so the chosen
        // key parses straight back to an index into languagesList and to the code passed to
        // LocaleManager.
        binding.containerLanguage.setOnClickListener {
            val itemsList = mutableListOf<PickItemDialog.KeyValue>()
            (languagesList.indices).forEach {
                itemsList.add(
                    PickItemDialog.KeyValue(
                        it.toString(),
                        languagesList[it])
                )
            }
            // The preselected item uses the current index, with getOrElse giving an empty label
            // instead of throwing when the index is out of range.
            PickItemDialog.pickItem(
                parentFragmentManager,
                getString(R.string.pick_language),
                itemsList,
                PickItemDialog.KeyValue(
                    LocaleManager.getSelectedLanguage(requireContext()).toString(),
                    languagesList.getOrElse(LocaleManager.getSelectedLanguage(requireContext())) { "" }
                ),
                object : PickItemDialog.PickItemListener {
                    override fun onSelected(item: PickItemDialog.KeyValue) {
                        // update UI
                        binding.tvLanguageValue.text = languagesList[item.key.toInt()!!]

                        // set language
                        val languageCode = item.key.toInt()!!
                        // The locale is saved before the activity restarts so the recreated screen
                        // picks it up.
                        LocaleManager.setNewLocale(requireContext(),
                            LocaleManager.getLanguageString(languageCode),
                            languageCode
                        )

                        // Set before restartActivity so code reading isNeedRestart after the
                        // restart sees that a restart was requested.
                        securityRepository.isNeedRestart = true

                        // recreate current screen to apply updates
                        (activity as BindingActivity<*>).restartActivity()
                    }
                })
        }

    }

    /**
     * Builds the nested splash type that starts the PIN first-entry flow for a security change and
     * passes it under the "type" key that SplashActivity receives.
     */
    private fun enablePinCode() {
        val type = SplashType.PIN_CODE(
            PinCodeAuthStepType.FIRST_ENTER(
                SetCredentialType.CHANGE_SECURITY(
                    "1111"
                )
            )
        )

        val arguments = bundleOf("type" to type)
        activity?.let {
            val intent = Intent(it, SplashActivity::class.java)
            intent.putExtras(arguments)
            // Request code 2 must match the check in onActivityResult, or the switch to pro is
            // never applied.
            startActivityForResult(intent, 2)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results with other request codes, and any result other than RESULT_OK, such as a
        // cancelled PIN setup, leave the light-version flag and screen untouched.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // The flag is cleared before the restart so the recreated screen shows the pro
                // container instead of the light one.
                securityRepository.setIsLightVersion(false)
                securityRepository.isNeedRestart = true
                (activity as BindingActivity<*>).restartActivity()
            }
        }
    }
}
