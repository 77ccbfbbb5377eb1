/*
 * Shows a confirmation screen that lists the account keys passed in its arguments. Once the user
 * ticks the confirmation box and passes a credential prompt, it asks the wallet view model to
 * change the key of the given account, first putting the decrypted private key on that account
 * object. On success the accounts are stored with the credential from the first prompt. A second
 * prompt then gates reinitialising the account, publishing an empty result under REQUEST_KEY,
 * showing a summary sheet and closing. Failures go to the activity's error handler and leave the
 * screen open.
 */
package online.landanor.app.ui.main.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.navGraphViewModels
import online.landanor.app.R
import online.landanor.app.business.manager.UserManager
import online.landanor.app.data.remote.model.wallet.account.AccountKeyInfo
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.databinding.FragmentChangePrivateKeyApproveBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.fromHtml
import online.landanor.app.extension.formatTwoColorText
import online.landanor.app.extension.gone
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.main.dialog.ChangeKeyResultBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.getResourceColorAsString
import online.landanor.app.util.handleError
import org.koin.android.ext.android.inject

class ChangePrivateKeyApproveFragment : BindingFragment<FragmentChangePrivateKeyApproveBinding>() {

    companion object {
        /**
         * Listeners on this key get an empty bundle, so the result only signals that the keys were
         * changed.
         */
        const val REQUEST_KEY: String = "key_result"

        /**
         * Argument key for the parcelable list of AccountKeyInfo entries that are both drawn as
         * rows and sent with the change request.
         */
        const val ACCOUNTS: String = "key_accounts"
    }

    /**
     * Scoped to the mobile_navigation graph, so this wallet state is shared with other screens in
     * that graph and is not owned by this fragment.
     */
    private val walletViewModel: WalletViewModel by navGraphViewModels(R.id.mobile_navigation)
    private val securityRepository: SecurityRepository by inject()
    private val userManager: UserManager by inject()

    /**
     * Read from the arguments on first use. It is null when the argument is missing; then no rows
     * are drawn and changePrivateKey returns before any progress is shown.
     */
    private val accounts: List<AccountKeyInfo>? by lazy { arguments?.getParcelableArrayList(ACCOUNTS) }
    /**
     * Unlike the list, this is read under a literal key. If it is absent, the change button's
     * credential callback returns without doing anything.
     */
    private val eosAccount: EosAccount? by lazy { arguments?.getParcelable("key_account") }

    override fun getLayoutResId() = R.layout.fragment_change_private_key_approve

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            toolbar.configureView(
                title = getString(R.string.change_private_key),
                leftButtonRes = R.drawable.ic_back_main,
                onClickedLeftButton = { dismiss() }
            )
        }
        configureView()
    }

    private fun configureView() {
        binding?.apply {
            // The change button follows the box on each toggle. Before the first toggle, its state
            // comes from the layout.
            checkBoxConfirm.setOnCheckedChangeListener { _, isChecked ->
                btnChangeKeys.isEnabled = isChecked
            }
            btnCancel.setOnClickListener { dismiss() }
            btnChangeKeys.setOnClickListener {
                // The lambda receives the credential the user entered. That credential is used
                // here to decrypt the key and later to store the updated accounts.
                confirmByUserCredential {
                    val account = eosAccount ?: return@confirmByUserCredential
                    // Keep the stored key if it cannot be decrypted with the given credential
                    account.privateKey =
                        userManager.getDecryptedPrivateKey(it, account.privateKey) ?: account.privateKey
                    changePrivateKey(account, it)
                }
            }
        }
        configureAccounts()
    }

    private fun changePrivateKey(account: EosAccount, privateKeyPassword: String) {
        val accounts = accounts ?: return
        showProgress(true)
        // The callback gives a success flag and a message. On success the message goes to the
        // summary sheet; on failure a null message falls back to the generic network error text.
        walletViewModel.changeKey(account, accounts) { success, message ->
            showProgress(false)
            if (success) {
                AnalyticsHelper.sendEvent("WalletChangeKey")
                // The credential given before the change stores the updated accounts at once, so
                // cancelling the second credential prompt cannot leave the chain and the device on
                // different keys. After that prompt the account is reinitialised, the result is
                // published and the summary is shown; the screen closes last, as a closed screen
                // gets no answer from the prompt.
                securityRepository.updateAccounts(accounts, privateKeyPassword)
                confirmByUserCredential {
                    walletViewModel.initAccount()
                    setFragmentResult(REQUEST_KEY, bundleOf())
                    ChangeKeyResultBottomSheet.show(parentFragmentManager, accounts.size, message)
                    dismiss()
                }
            } else {
                // Progress is already hidden and the screen stays open, so the user can press the
                // button again.
                requireActivity().handleError(
                    null,
                    message ?: getString(R.string.error_network)
                )
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun configureAccounts() {
        binding?.apply {
            // Clearing first keeps the rows from doubling if this runs again on the same binding.
            containerKeys.removeAllViews()
            val layoutInflater = LayoutInflater.from(context)
            accounts?.forEachIndexed { index, accountKeyInfo ->
                val itemView: View =
                    layoutInflater.inflate(R.layout.item_account_info, null)
                val accountValueTextView: TextView = itemView.findViewById(R.id.tvAccountValue)
                val privateKeyValueTextView: TextView = itemView.findViewById(R.id.tvPrivateKeyValue)
                val publicKeyValueTextView: TextView = itemView.findViewById(R.id.tvPublicKeyValue)
                val copyAccountButton: ImageView = itemView.findViewById(R.id.btnCopyAccount)
                val copyPrivateKeyButton: ImageView = itemView.findViewById(R.id.btnCopyPrivateKey)
                val copyPublicKeyButton: View = itemView.findViewById(R.id.btnCopyPublicKey)
                val dividerView: View = itemView.findViewById(R.id.viewDivider)
                // Only the last row hides its divider. With three accounts, the row at index 2 has
                // no divider.
                if (index == accounts.orEmpty().size.minus(1)) {
                    dividerView.gone()
                }
                // The username and the "@" plus key type get separate colors through HTML. The key
                // type follows the name in the pebble color.
                accountValueTextView.text =
                    accountKeyInfo.username.formatTwoColorText(
                        firstTextColor = getResourceColorAsString(R.color.coal),
                        secondaryText = "@${accountKeyInfo.keyType}",
                        secondTextColor = getResourceColorAsString(R.color.pebble)
                    ).fromHtml()
                privateKeyValueTextView.text = accountKeyInfo.privateKey
                publicKeyValueTextView.text = accountKeyInfo.publicKey
                copyPublicKeyButton.setOnClickListener {
                    context?.copyToClipboard(publicKeyValueTextView.text.toString(), R.string.copy_common)
                }
                copyPrivateKeyButton.setOnClickListener {
                    context?.copyToClipboard(privateKeyValueTextView.text.toString(), R.string.copy_common)
                }
                copyAccountButton.setOnClickListener {
                    // This copies the row's text as displayed, after HTML formatting.
                    context?.copyToClipboard(accountValueTextView.text.toString(), R.string.copy_common)
                }
                // Rows are appended in the order of the accounts list.
                containerKeys.addView(itemView)
            }
        }
    }
}
