/*
 * Shows the user's wallet accounts in a list and lets them switch to, inspect, re-key, copy,
 * remove or add an account. The list mirrors the accounts LiveData of a WalletViewModel scoped to
 * the mobile_navigation graph, so changes made here are seen by other screens in that graph.
 * Showing or changing a private key and removing an account first go through a credential or key
 * check, whose flag is true unless the light version is active. Adding or buying an account starts
 * an activity for a result, and a successful return re-initialises the account and closes this
 * screen.
 */
package online.landanor.app.ui.main.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import online.landanor.app.R
import online.landanor.app.business.manager.NotificationManager
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.users.LoginType
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentAccountsBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.deleteAllRelatedDB
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.navigateTo
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.create.CreateAccountActivity
import online.landanor.app.ui.lightversion.LightCreateAccountActivity
import online.landanor.app.ui.login.LoginActivity
import online.landanor.app.ui.main.adapter.AccountAdapter
import online.landanor.app.ui.main.dialog.AccountOptionsBottomSheet
import online.landanor.app.ui.main.dialog.AddWalletBottomSheet
import online.landanor.app.ui.main.dialog.PrivateKeyInfoBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ToastManager
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

class AccountsFragment :
    BindingFragment<FragmentAccountsBinding>(),
    AccountAdapter.AccountsListener,
    AddWalletBottomSheet.AddAndCreateWalletInterface {

    /**
     * Shared across the navigation graph, so setCurrentAccount and removeUser here change state
     * that other destinations in the graph observe.
     */
    private val viewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val securityRepository: SecurityRepository by inject()
    private val userManager: UserManager by KoinJavaComponent.inject(UserManager::class.java)
    /**
     * The adapter keeps this exact list instance, so updates must change its contents in place
     * instead of replacing it.
     */
    private val accounts = arrayListOf<EosAccount>()
    /**
     * Built on first access, with this fragment as the listener for selection and menu clicks.
     */
    private val accountsAdapter: AccountAdapter by lazy {
        AccountAdapter(accounts, this)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_accounts

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(
            title = getString(R.string.my_accounts),
            leftButtonRes = R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() }
        )

        binding.btnAdd.setOnClickListener { onAddClicked() }

        // Bound to viewLifecycleOwner, so the observer goes away with the view and is not added
        // twice when the view is recreated.
        viewModel.accounts.observe(viewLifecycleOwner) {
            // Clearing and refilling keeps the list instance the adapter holds; an empty emission
            // leaves the list empty.
            accounts.clear()
            accounts.addAll(it)
            accountsAdapter.notifyDataSetChanged(accounts)
        }

        binding.recyclerAccounts.layoutManager = WrapContentLinearLayoutManager(this.context)
        binding.recyclerAccounts.adapter = accountsAdapter
    }

    override fun onAccountSelected(account: EosAccount) {
        viewModel.setCurrentAccount(account)
        dismiss()
    }

    override fun onMenuClicked(account: EosAccount) {
        AccountOptionsBottomSheet.show(parentFragmentManager, object : AccountOptionsBottomSheet.Listener {
            override fun onShowPrivateKey() = this@AccountsFragment.onShowAccount(account)
            override fun onChangePrivateKey() = this@AccountsFragment.onEditAccount(account)
            override fun onCopy() = requireContext().copyToClipboard(account.username, R.string.account_copied)
            override fun onRemove() = this@AccountsFragment.onRemoveAccount(account)
        })
    }

    private fun onEditAccount(account: EosAccount) {
        // A null key shows an error toast instead of opening the key-change screen; the account
        // travels under "key_account".
        getPrivateKey(!securityRepository.isLightVersion()) {
            if (it == null)
                ToastManager.showError(requireContext(), getString(R.string.error_private_key))
            else navigateTo(R.id.action_navigation_private_key_change, bundleOf("key_account" to account))
        }
    }

    private fun onShowAccount(account: EosAccount) {
        confirmByUserCredential(!securityRepository.isLightVersion()) { credential ->
            val decryptedPrivateKey = userManager.getDecryptedPrivateKey(credential, account.privateKey)
            // If decryption gives null, nothing is shown and no error is reported.
            decryptedPrivateKey?.let { privateKey ->
                PrivateKeyInfoBottomSheet.show(parentFragmentManager, privateKey)
            }
        }
    }

    private fun onAddClicked() {
        AnalyticsHelper.sendEvent("WalletAddExtraAccount")
        AddWalletBottomSheet.show(parentFragmentManager, this)
    }

    private fun onRemoveAccount(account: EosAccount) {
        // Captured before the prompt and used to build the description text; if the fragment is
        // already detached, nothing happens.
        val currentContext = context ?: return
        confirmByUserCredential(!securityRepository.isLightVersion()) {
            PayCashConfirmBottomSheet.show(
                parentFragmentManager,
                titleResId = R.string.remove,
                description = currentContext.getString(R.string.account_remove_description, account.username),
                buttonResId = R.string.favorites_remove_confirm,
                negativeButtonResId = R.string.favorites_remove_cancel,
                reversed = true
            ) { accepted ->
                if (accepted) {
                    // Order matters: the account leaves the view model, push settings are
                    // refreshed for the new account set, and then the local databases keyed by
                    // username and public key are deleted, which is skipped if the fragment has
                    // detached by then.
                    viewModel.removeUser(account)
                    // Local delegated property, resolved through Koin when it is first read on the
                    // next line.
                    val notificationManager: NotificationManager by KoinJavaComponent.inject(NotificationManager::class.java)
                    notificationManager.applyPushNotificationOnConfigChanged()
                    context?.deleteAllRelatedDB(account.username, account.publicKey)
                }
            }
        }
    }

    override fun onAddWalletClicked(type: LoginType) {
        // The chosen LoginType reaches LoginActivity as the "type" extra.
        val bundle = bundleOf("type" to type)
        activity?.let {
            val intent = Intent(it, LoginActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, LoginActivity.REQUEST_ACCOUNT)
        }
    }

    override fun onBuyWalletClicked() {
        if (securityRepository.isLightVersion())
            // The light version uses its own creation activity and request code, and the full
            // version uses CreateAccountActivity.
            activity?.let { startActivityForResult(Intent(it, LightCreateAccountActivity::class.java), LightCreateAccountActivity.REQUEST_ACCOUNT) }
        else
            activity?.let { startActivityForResult(Intent(it, CreateAccountActivity::class.java), CreateAccountActivity.REQUEST_ACCOUNT) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only RESULT_OK together with request code 101 reloads the account and closes the screen;
        // any other result, including a cancel, leaves the list open.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            viewModel.initAccount()
            dismiss()
        }
    }
}
