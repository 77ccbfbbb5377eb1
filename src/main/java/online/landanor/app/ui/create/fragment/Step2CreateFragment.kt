/*
 * Shows the new wallet's username and private key, with copy buttons, a button that replaces the
 * key with a freshly generated one, and an entry to the bottom sheet for using an own key. All
 * changes go through the CreateAccountViewModel taken from the host activity. The checkbox
 * listener enables the purchase button exactly when the box is checked. A new key value or a
 * changed username unchecks the box, so the user must confirm again before purchase posts true to
 * accountEvent.
 */
package online.landanor.app.ui.create.fragment

import android.os.Bundle
import android.view.View
import online.landanor.app.R
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.databinding.FragmentStep2CreateBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.ui.base.BindingFragment
import online.landanor.app.ui.create.CreateAccountActivity
import online.landanor.app.ui.create.CreateAccountViewModel
import online.landanor.app.ui.create.dialog.UseOwnPrivateKeyBottomSheet
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ToastManager

class Step2CreateFragment : BindingFragment<FragmentStep2CreateBinding>() {

    private lateinit var viewModel: CreateAccountViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureView()
    }


    override fun getLayoutResId(): Int = R.layout.fragment_step2_create

    private fun configureView() {
        // The cast requires the host to be CreateAccountActivity; the fragment and the bottom
        // sheet then share that activity's view model instance.
        viewModel = (this.activity as CreateAccountActivity).viewModel
        binding.apply {
            tvStepTitle.text = getString(R.string.wallet_create_new)
            btnPurchase.text = getString(R.string.wallet_create_new)
            checkBoxConfirm.setOnCheckedChangeListener { _, isChecked ->
                binding.btnPurchase.isEnabled = isChecked
            }

            btnCopyUsername.setOnClickListener {
                context?.copyToClipboard(
                    binding.tvAccountNameValue.text.toString(),
                    R.string.nickname_copied
                )

            }

            btnCopyPrivateKey.setOnClickListener {
                context?.copyToClipboard(
                    binding.tvPrivateKeyValue.text.toString(),
                    R.string.private_key_copied,
                    isHideClipboardText = true
                )

            }
            // The success toast is shown right after the call returns, with no completion
            // callback, unlike the own-key sheet, which waits for one.
            rrvGeneratePrivateKey.setOnClickListener {
                val privateKey = KeyUtil.createPrivateKey()
                val publicKey = KeyUtil.toPublicKey(privateKey)
                viewModel.updateWalletPublicKey(privateKey, publicKey)

                ToastManager.showSuccess(
                    requireContext(),
                    getString(R.string.private_key_updated)
                )
            }

            tvUseOwnPrivateKey.setOnClickListener {
                UseOwnPrivateKeyBottomSheet.show(parentFragmentManager, viewModel)
            }

            btnPurchase.setOnClickListener {
                AnalyticsHelper.sendEvent("LoginBuyAccountClicked")
                viewModel.accountEvent.postValue(true)
            }

            viewModel.privateKey.observe(viewLifecycleOwner) { privateKey ->
                binding.tvPrivateKeyValue.text = privateKey
                binding.checkBoxConfirm.isChecked = false
            }
        }

    }

    /**
     * Runs on each return to the fragment. If the shown username differs from the view model's,
     * the old confirmation no longer applies, so the box is cleared before both fields are
     * refreshed.
     */
    override fun onResume() {
        super.onResume()
        if (binding.tvAccountNameValue.text != viewModel.selectedUsername) {
            binding.checkBoxConfirm.isChecked = false
        }
        binding.tvAccountNameValue.text = viewModel.selectedUsername
        binding.tvPrivateKeyValue.text = viewModel.privateKey.value
    }


}
