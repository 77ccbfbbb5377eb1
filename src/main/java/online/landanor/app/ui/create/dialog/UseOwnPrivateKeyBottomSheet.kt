/*
 * Lets the user enter an existing private key, derives its public key and hands both to the shared
 * CreateAccountViewModel, then swaps the entry panel for a confirmation panel showing the username
 * and key. A check starts when the typed text reaches the full key length or when confirm is
 * pressed; after a successful check the same button dismisses the sheet. The isCheckedPrivateKey
 * setter decides which panel is visible and whether the error text shows. showProgress locks the
 * button and dragging while the view-model update runs. binding is assigned in onViewCreated, so
 * the setter and helpers must only run after that.
 */
package online.landanor.app.ui.create.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.Constants
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.databinding.BottomSheetUseOwnPrivateKeyBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.numberString
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.create.CreateAccountViewModel

class UseOwnPrivateKeyBottomSheet(
    val viewModel: CreateAccountViewModel
) : BaseBottomSheet() {

    companion object {
        /**
         * Builds the sheet around the given view model, which arrives through the constructor
         * rather than arguments, and shows it under a fixed tag.
         */
        fun show(
            fragmentManager: FragmentManager, viewModel: CreateAccountViewModel
        ): UseOwnPrivateKeyBottomSheet = UseOwnPrivateKeyBottomSheet(viewModel).apply {
            show(fragmentManager, "UseOwnPrivateKeyBottomSheet")
        }
    }

    private lateinit var binding: BottomSheetUseOwnPrivateKeyBinding

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_use_own_private_key

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind<BottomSheetUseOwnPrivateKeyBinding>(view)!!
        binding.inputAccount.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Each edit clears any error text; a key is checked here only when its length equals
            // PRIVATE_KEY_LENGTH exactly, so shorter input waits for the confirm button.
            override fun afterTextChanged(s: Editable?) {
                binding?.btnConfirm?.isEnabled = false
                showError(false)
                // check automatically once a full-length key has been entered
                if (s.toString().length == Constants.PRIVATE_KEY_LENGTH) {
                    checkPrivateKey()
                }
            }
        })



        binding.btnConfirm.setOnClickListener {
            if (isCheckedPrivateKey) {
                dismiss()
                return@setOnClickListener
            }
            checkPrivateKey()

        }
    }

    private var isCheckedPrivateKey = false
        set(value) {
            field = value
            // true hides the entry panel and shows the confirmation panel; false reverses that and
            // puts the description into its error state. The initial false does not run this
            // setter, so no error shows at start.
            binding.llEnterPrivateKey.visibility = if (!value) View.VISIBLE else View.GONE
            binding.llConfirm.visibility = if (!value) View.GONE else View.VISIBLE
            showError(!isCheckedPrivateKey)
        }

    private fun checkPrivateKey() {
        try {
            val privateKey = binding.inputAccount.etInput.numberString
            val publicKey = KeyUtil.toPublicKey(privateKey)
            showProgress(true)
            viewModel.updateWalletPublicKey(privateKey, publicKey) {
                showProgress(false)
                binding.tvWalletName.text = viewModel.selectedUsername
                binding.tvPrivateKey.text = privateKey

                binding.btnConfirm.text = requireContext().getString(R.string.continue_text)
                isCheckedPrivateKey = true
            }
        } catch (e: Exception) {
            showProgress(false)
            isCheckedPrivateKey = false
        }

    }

    private fun showProgress(isShowing: Boolean) {
        binding.apply {
            if (isShowing) {
                btnConfirm.isEnabled = false
                btnConfirm.text = ""
                progressBar.visible()
                isDraggable = false
            } else {
                isDraggable = true
                btnConfirm.setText(R.string.check_private_key)
                progressBar.gone()
                btnConfirm.isEnabled = true
            }
        }
    }


    private fun showError(isError: Boolean) {
        binding.apply {
            tvDescription.setTextColor(
                requireContext().getColor(
                    if (isError) R.color.brick else R.color.input_text
                )
            )
            tvDescription.text = requireContext().getString(
                if (isError) R.string.use_own_private_key_error else R.string.use_own_private_key_description
            )
            btnConfirm.isEnabled = !isError
        }
    }
}
