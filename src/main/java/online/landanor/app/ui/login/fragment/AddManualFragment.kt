/*
 * Lets a user type or scan a private key, look up the accounts tied to its public key, choose
 * among them and store the chosen ones. Typing or a QR scan fills the key field; when its length
 * reaches PRIVATE_KEY_LENGTH, checkPrivateKey derives the public key, asks LoginViewModel for
 * account names and builds a new list adapter with every result selected. savedPrivateKey records
 * which key produced the current list. checkButtonState enables the add button only while that key
 * still matches the field and at least one account is selected. Adding asks for a user credential,
 * saves each selected account, then finishes LoginActivity with "done".
 */
package online.landanor.app.ui.login.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.navigation.navGraphViewModels

import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.rx2.observe

import online.landanor.app.R
import online.landanor.app.data.Constants
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.databinding.FragmentAddManualBinding
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideKeyboard
import online.landanor.app.extension.nullIfEmpty
import online.landanor.app.extension.numberString
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.chat.adapter.WrapContentLinearLayoutManager
import online.landanor.app.ui.login.LoginActivity
import online.landanor.app.ui.login.LoginViewModel
import online.landanor.app.ui.login.adapter.AddAccountAdapter
import online.landanor.app.data.remote.model.wallet.account.AccountToShow
import online.landanor.app.ui.main.QRScanActivity
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ToastManager

class AddManualFragment : BindingFragment<FragmentAddManualBinding>() {

    /**
     * Scoped to the login_navigation graph, so this instance is shared with other destinations in
     * that graph and outlives this fragment while the graph stays on the back stack.
     */
    private val viewModel: LoginViewModel by navGraphViewModels(R.id.login_navigation)
    /**
     * The same list instance is handed to each new AddAccountAdapter; it is cleared and refilled
     * on every successful lookup.
     */
    private val data = ArrayList<AccountToShow>()
    private var addAccountAdapter: AddAccountAdapter? = null
    /**
     * Set only after a successful lookup and null until then, which keeps the add button disabled.
     */
    private var savedPrivateKey: String? = null

    override fun getLayoutResId(): Int = R.layout.fragment_add_manual

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.configureView(
            title = getString(R.string.add_eos_account),
            leftButtonRes = R.drawable.ic_back_main,
            onClickedLeftButton = { dismiss() }
        )
        configureView()
    }

    private fun configureView() {

        binding.recyclerAccounts.layoutManager = WrapContentLinearLayoutManager(context)

        // On focus, the clear icon appears only if the field already holds text; typing alone
        // never toggles it.
        binding.inputAccount.etInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (!binding.inputAccount.etInput.text.isNullOrEmpty()) {
                    binding.inputAccount.ivClearText.visible()
                }
            } else {
                binding.inputAccount.ivClearText.gone()
            }
        }

        // The field is cleared before the watcher is attached, so this reset never triggers a key
        // lookup.
        binding.inputAccount.etInput.setText("")
        binding.inputAccount.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A complete private key in WIF form is 51 characters long
                if (s.toString().length == Constants.PRIVATE_KEY_LENGTH) {
                    checkPrivateKey()
                }
                // Runs on every edit. Changing the key after a lookup disables the add button
                // until the same key is entered again or a new lookup succeeds.
                checkButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This does nothing until a lookup has created the adapter, because the call is
                // null-safe.
                val search = binding.etSearchBar.numberString.lowercase()
                addAccountAdapter?.applySearch(search)
            }
        })

        binding.btnScanQr.setOnClickListener {
            scanQrCode()

        }
        binding.addButton.setOnClickListener {
            // The key is read before the credential prompt, so the value in the field at click
            // time is the one that gets stored.
            val privateKey = binding.inputAccount.etInput.numberString
            confirmByUserCredential(askPinCode = false) { credential ->
                addAccountAdapter?.selectedItems?.forEach {
                    // Each selected account is stored with the first key of its required authority
                    // as its public key, plus the shared private key and credential.
                    viewModel.addUser(
                        username = it.username,
                        publicKey = it.permission.requiredAuth.keys.first().key,
                        privateKey = privateKey,
                        keyType = it.permission.type,
                        password = credential
                    )
                }
                // On Android 13 and later the notification permission is requested first. The
                // activity finishes when the request reports back, whether or not the permission
                // was granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val request = permissionsBuilder(Manifest.permission.POST_NOTIFICATIONS).build()
                    request.observe().subscribe {
                        (activity as LoginActivity).setResultAndFinish("done")
                    }
                    request.send()
                } else (activity as LoginActivity).setResultAndFinish("done")
            }
        }
    }

    /**
     * setText fires the watcher, so a scanned value of the right length starts a lookup. A value
     * of any other length stays in the field and an error is shown.
     */
    private fun processPrivateKey(result: String) {
        binding.inputAccount.etInput.setText(result)
        if (result.length != Constants.PRIVATE_KEY_LENGTH) {
            ToastManager.showError(
                requireContext(),
                getString(R.string.error_private_key_wrong)
            )
        }
    }

    private fun checkPrivateKey() {
        AnalyticsHelper.sendEvent("LoginEnterPrivateKey")
        // Blank or whitespace-only input returns without a lookup, but the analytics event above
        // has already been sent.
        val privateKey = binding.inputAccount.etInput.numberString.trim()
            .nullIfEmpty() ?: return
        try {
            // An exception thrown here, or while the lookup call is started, is treated as an
            // invalid key: the content area is hidden and an error is shown.
            val pub = KeyUtil.toPublicKey(privateKey)
            showProgress(true)
            viewModel.getAccountNames(
                publicKey = pub,
                onSuccess = { accountList ->
                    showProgress(false)
                    hideKeyboard()
                    data.clear()
                    data.addAll(accountList)
                    addAccountAdapter = AddAccountAdapter(
                        data,
                        listener = object : AddAccountAdapter.Listener {
                            override fun onUpdate() {
                                checkButtonState()
                            }
                        }
                    ).apply {
                        selectAll()
                    }
                    binding.recyclerAccounts.adapter = addAccountAdapter
                    binding.flContent.hideIfValueFalse(accountList.isNotEmpty())
                    savedPrivateKey = privateKey
                    checkButtonState()
                },
                onFailure = {
                    showProgress(false)
                    binding.flContent.gone()
                    ToastManager.showError(requireContext(), it)
                },
                true
            )
        } catch (ex: Exception) {
            binding.flContent.gone()
            ToastManager.showError(requireContext(), getString(R.string.wrong_private_key))
        }
    }

    private fun scanQrCode() {
        val request = permissionsBuilder(Manifest.permission.CAMERA).build()
        request.observe().subscribe { permissionResults ->
            if (permissionResults.allGranted()) {
                // If the fragment is detached when the permission result arrives, no scan starts.
                activity?.let {
                    startActivityForResult(
                        Intent(it, QRScanActivity::class.java),
                        QRScanActivity.REQUEST_QR
                    )
                }
            } else {
                ToastManager.showError(
                    requireContext(),
                    getString(R.string.camera_declined)
                )
            }
        }
        request.send()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2 is the QR scan started in scanQrCode()
        if (requestCode == QRScanActivity.REQUEST_QR) {
            // Cancelled scans and results without data are ignored silently.
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getStringExtra("result")?.let {
                    processPrivateKey(it)
                }
            }
        }
    }



    private fun checkButtonState() {
        // Example: a lookup for key K succeeds with two accounts selected, so the button is
        // enabled. Deleting one character makes the field differ from K, so it is disabled.
        // Unselecting every account fires the adapter's onUpdate, which also disables it.
        binding.addButton.isEnabled = !addAccountAdapter?.selectedItems.isNullOrEmpty() &&
                savedPrivateKey == binding.inputAccount.etInput.numberString.trim()
    }
}
