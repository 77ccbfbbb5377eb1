/*
 * Lets the user set new key pairs for the accounts found under the public key of an account passed
 * in as an argument. On view creation it asks LoginViewModel for the accounts under that key and
 * builds a list of account and permission entries. It shows that list as colored text and inflates
 * one editable key row per entry, each holding a generated key pair. The rows are kept in
 * accountViews, which checkButtonState and changeKeys read. changeKeys checks every ticked row's
 * keys and sends the collected AccountKeyInfo list, with the original account, to the approval
 * screen, and a "key_result" fragment result from there closes this screen.
 */
package online.landanor.app.ui.main.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import online.landanor.app.R
import online.landanor.app.data.Constants
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.remote.model.wallet.account.AccountKeyInfo
import online.landanor.app.data.remote.model.wallet.account.AccountToShow
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.databinding.FragmentChangePrivateKeyBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.navigateTo
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.fromHtml
import online.landanor.app.extension.formatTwoColorText
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.login.LoginViewModel
import online.landanor.app.util.Logger
import online.landanor.app.util.getResourceColorAsString
import online.landanor.app.util.ToastManager

class ChangePrivateKeyFragment :
    BindingFragment<FragmentChangePrivateKeyBinding>() {

    companion object {
        /**
         * Argument key for the EosAccount; changeKeys forwards the account under the same literal
         * string "key_account".
         */
        const val ACCOUNT = "key_account"

    }

    /**
     * Read lazily on first use; when the argument is missing, configureView returns at its first
     * line.
     */
    private val eosAccount by lazy { arguments?.getParcelable<EosAccount>(ACCOUNT) }
    /**
     * One holder per displayed row, in display order; configureAccounts rebuilds it, and
     * checkButtonState and changeKeys read it.
     */
    var accountViews = arrayListOf<AccountViewHolder>()

    private val viewModel: LoginViewModel = LoginViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.configureView(getString(R.string.change_private_key), R.drawable.ic_back_main) {
            dismiss()
        }
        configureView()
    }

    private fun configureView() {
        // Returning here skips the account request, the button click listener and the fragment
        // result listener together.
        val account = eosAccount ?: return

        // Only active keys swap the hint text; every other key type keeps the layout's default
        // hint.
        if (account.keyType == PermissionType.ACTIVE) binding.tvChangeKeysHint.setText(R.string.private_key_change_hint_active)

        binding.tvAccounts.movementMethod = ScrollingMovementMethod.getInstance()

        showProgress(true)

        // The first lambda receives the accounts and the second receives an error message; the
        // trailing flag is passed through unchanged.
        viewModel.getAccountNames(
            account.publicKey,
            {
                // Copies the callback result into a local mutable list before filtering.
                val accounts = arrayListOf<AccountToShow>().apply { addAll(it) }

                showProgress(false)
                try {
                    val listToShow = when (account.keyType) {
                        PermissionType.OWNER -> {
                            // Owner keys also list the active permission of accounts that lack one
                            arrayListOf<AccountToShow>().apply {
                                addAll(accounts)
                                // Each entry is checked against the original list, not the growing
                                // copy. Example: [alice@owner, bob@active] becomes [alice@owner,
                                // bob@active, alice@active], because bob already has an active
                                // entry. Two owner-only entries for one user would each add an
                                // active entry.
                                accounts.forEach { acc ->
                                    if (accounts.find { it.username == acc.username && it.permission.type == PermissionType.ACTIVE } == null) add(
                                        AccountToShow(acc.username, acc.permission.copy(type = PermissionType.ACTIVE))
                                    )
                                }
                            }
                        }
                        else -> {
                            // Non-owner keys keep only active entries: [alice@owner, bob@active]
                            // becomes [bob@active].
                            arrayListOf<AccountToShow>().apply { addAll(accounts.filter { it.permission.type == PermissionType.ACTIVE }) }
                        }
                    }

                    var accountsString = ""
                    // Each entry becomes a two-color HTML fragment, and a newline is appended
                    // after every fragment except the last.
                    listToShow.forEachIndexed { i, accountPermission ->
                        val isLast = i == listToShow.size - 1
                        accountsString += accountPermission.username.formatTwoColorText(
                            getResourceColorAsString(R.color.coal),
                            "@${accountPermission.permission.type.keyName}${if (isLast) "" else "\n"}",
                            getResourceColorAsString(R.color.pebble),
                        )

                    }


                    binding.tvAccounts.text = accountsString.fromHtml()
                    // Rows are built even for an empty list; this clears old rows and leaves the
                    // change button disabled.
                    configureAccounts(listToShow)

                    // An empty list means no usable permission was found for this key, so the
                    // screen shows an error and closes.
                    if (listToShow.isEmpty()) {
                        ToastManager.showError(requireContext(), getString(R.string.error_corrupted_private_key))
                        showProgress(false)
                        dismiss()
                    }
                } catch (e: Exception) {
                    // Exceptions thrown while building the list or rows are only logged; the
                    // progress indicator was already hidden on the line above the try.
                    Logger.e(e.toString())
                }
            },
            {
                // On failure the progress indicator is hidden and the screen stays open.
                ToastManager.showError(requireContext(), it)
                showProgress(false)
            },
            true
        )

        binding.btnChangeKeys.setOnClickListener {
            changeKeys()
        }

        // Any result posted under "key_result" closes this screen; its contents are ignored.
        setFragmentResultListener("key_result") { _, _ ->
            dismiss()
        }
    }

    private fun configureAccounts(accounts: List<AccountToShow>) {
        accountViews.clear()
        binding.containerKeys.removeAllViews()

        val inflater = LayoutInflater.from(context)
        // One key pair is generated for each call and fills every row, so all rows start with
        // identical keys until the user edits a row or presses its generate button.
        val inputPrivateKey = KeyUtil.createPrivateKey()
        val inputPublicKey = KeyUtil.toPublicKey(inputPrivateKey)

        accounts.forEach { item ->
            val view = inflater.inflate(R.layout.item_change_account_key, null)
            val cbAccount = view.findViewById<CheckBox>(R.id.cbAccount)
            val tvPublicKeyValue = view.findViewById<TextInputEditText>(R.id.tvPublicKeyValue)
            val tvPrivateKeyValue = view.findViewById<TextInputEditText>(R.id.tvPrivateKeyValue)
            val layoutPublicKeyEdit = view.findViewById<TextInputLayout>(R.id.layoutPublicKeyValue)
            val layoutPrivateKeyEdit = view.findViewById<TextInputLayout>(R.id.layoutPrivateKeyValue)
            val btnCopyPublicKey = view.findViewById<ImageView>(R.id.btnCopyPublicKey)
            val btnCopyPrivateKey = view.findViewById<ImageView>(R.id.btnCopyPrivateKey)
            val btnGenerate = view.findViewById<View>(R.id.rrvGeneratePrivateKey)
            val tvNoKey = view.findViewById<TextView>(R.id.tvPublicKey)
            val tvNoPrivateKey = view.findViewById<TextView>(R.id.tvPrivateKey)

            tvPublicKeyValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    layoutPublicKeyEdit.error = null
                    // Clears the field error and passes whether the text is non-blank to
                    // hideIfValueFalse for the tvNoKey label.
                    tvNoKey.hideIfValueFalse(s.toString().isNotBlank())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

            tvPrivateKeyValue.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    layoutPrivateKeyEdit.error = null
                    s.toString().apply {
                        tvNoPrivateKey.hideIfValueFalse(isNotBlank())
                        // Derive the public key once a full-length private key has been typed
                        if (tvPrivateKeyValue.isFocused && length == Constants.PRIVATE_KEY_LENGTH) {
                            try {
                                tvPublicKeyValue.setText(KeyUtil.toPublicKey(this))
                            } catch (e: Exception) {
                                // Invalid private key: leave the public key as it is
                            }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

            })

            // The text is "username@keyName"; changeKeys splits this text on "@" to get the
            // username and permission back.
            cbAccount.text = item.username.formatTwoColorText(
                getResourceColorAsString(R.color.coal),
                "@${item.permission.type.keyName}",
                getResourceColorAsString(R.color.pebble),
            ).fromHtml()
            // Every toggle re-checks whether any row is ticked.
            cbAccount.setOnCheckedChangeListener { _, _ ->
                checkButtonState()
            }

            // These setText calls run the watchers added above, which clear any field errors.
            tvPublicKeyValue.setText(inputPublicKey)
            tvPrivateKeyValue.setText(inputPrivateKey)
            btnCopyPublicKey.setOnClickListener {
                context?.copyToClipboard(tvPublicKeyValue.text.toString(), R.string.copy_common)
            }

            btnCopyPrivateKey.setOnClickListener {
                context?.copyToClipboard(tvPrivateKeyValue.text.toString(), R.string.copy_common)
            }

            // Replaces only this row's pair; other rows keep theirs.
            btnGenerate.setOnClickListener {
                val key = KeyUtil.createPrivateKey()
                tvPublicKeyValue.setText(KeyUtil.toPublicKey(key))
                tvPrivateKeyValue.setText(key)
            }

            binding.containerKeys.addView(view)
            accountViews.add(
                AccountViewHolder(
                    cbAccount,
                    layoutPublicKeyEdit,
                    layoutPrivateKeyEdit,
                    tvPublicKeyValue,
                    tvPrivateKeyValue,
                    btnCopyPublicKey,
                    btnCopyPrivateKey,
                    btnGenerate
                )
            )
        }

        // Syncs the change button with the checked state of the new rows.
        checkButtonState()
    }

    private fun checkButtonState() {
        // Enabled when at least one row is ticked; with no rows, any returns false and the button
        // is disabled.
        binding.btnChangeKeys.isEnabled = accountViews.any { it.checkBox.isChecked }
    }

    private fun changeKeys() {
        val keyInfos = arrayListOf<AccountKeyInfo>()
        var areValidValues = true

        for (holder in accountViews) {
            if (holder.checkBox.isChecked) {
                // Example: "alice@active" splits to ["alice", "active"], which become the first
                // two AccountKeyInfo arguments.
                val accountInfo = holder.checkBox.text.split("@")
                val privateKey = holder.etPrivateKey.text.toString()
                val publicKey = holder.etPublicKey.text.toString()

                // An empty private key stops the loop at this row, so later rows are neither
                // checked nor collected.
                if (privateKey.isEmpty()) {
                    holder.layoutPrivateKeyEdit.error = getString(R.string.error_private_key_empty)
                    ToastManager.showError(requireContext(), getString(R.string.error_private_key_empty))
                    areValidValues = false
                    break
                }

                try {
                    // A mismatch marks the row but does not break. The entry is still added, and
                    // later rows go on to be checked and may show their own errors, but navigation
                    // is blocked.
                    if (KeyUtil.toPublicKey(privateKey) != publicKey) {
                        ToastManager.showError(requireContext(), getString(R.string.error_private_key_public))
                        holder.layoutPrivateKeyEdit.error = getString(R.string.error_private_key_public)
                        areValidValues = false
                    }
                } catch (e: Exception) {
                    ToastManager.showError(requireContext(), getString(R.string.error_private_key_wrong))
                    holder.layoutPrivateKeyEdit.error = getString(R.string.error_private_key_wrong)
                    areValidValues = false
                    break
                }

                // The field text is read again here, so the values match what was just validated.
                keyInfos.add(
                    AccountKeyInfo(
                        accountInfo[0],
                        accountInfo[1],
                        holder.etPublicKey.text.toString(),
                        holder.etPrivateKey.text.toString()
                    )
                )
            }
        }

        // Navigation happens only when every ticked row passed its checks; keyInfos lists the
        // ticked rows in display order.
        if (areValidValues) {

            navigateTo(
                R.id.navigation_private_key_approve,
                bundleOf(
                    "key_accounts" to keyInfos,
                    "key_account" to eosAccount
                )
            )
        }
    }

    /**
     * Layout inflated by BindingFragment for this screen.
     */
    override fun getLayoutResId(): Int = R.layout.fragment_change_private_key

    /**
     * Holds the views of one row. changeKeys reads the checkbox, both edit fields and the private
     * key layout; the other views are stored but not read here.
     */
    data class AccountViewHolder(
        val checkBox: CheckBox,
        val layoutPublicKeyEdit: TextInputLayout,
        val layoutPrivateKeyEdit: TextInputLayout,
        val etPublicKey: TextInputEditText,
        val etPrivateKey: TextInputEditText,
        val btnCopyPublicKey: ImageView,
        val btnCopyPrivateKey: ImageView,
        val btnGenerateKey: View
    )
}
