/*
 * Shows a bottom sheet that asks the user to confirm a web authorization for an optional site name
 * and callback URL. onViewCreated binds the layout, fills the title and description, and then
 * wires the confirm button. Tapping confirm puts the sheet into a busy state with
 * showProgress(true) and calls walletViewModel.webAuth. On success it shows a toast, restores the
 * button and dismisses the sheet; on error it restores the button and shows a network error toast.
 * The binding must be set before setupUI and setupClickListeners run, because both of them read
 * it.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.navigation.navGraphViewModels
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetInternalAuthBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.ToastManager

class InternalAuthBottomSheet(
    private val siteName: String?,
    private val callbackUrl: String?
) : BaseBottomSheet() {

    /**
     * This is assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetInternalAuthBinding

    /**
     * This is resolved lazily from the mobile_navigation graph's back stack entry, so the same
     * WalletViewModel instance is shared by every destination in that graph.
     */
    private val walletViewModel by navGraphViewModels<WalletViewModel>(R.id.mobile_navigation)

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_internal_auth

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the view is not the root of a data-binding layout.
        binding = DataBindingUtil.bind(view)!!
        setupUI()
        setupClickListeners()
    }

    private fun setupUI() {
        // Title:
        val titleText = if (siteName != null) {
            getString(R.string.auth_title, siteName)
        } else {
            getString(R.string.auth_title_without_site)
        }
        binding.tvTitle.text = titleText

        // Message:
        val descriptionText = if (siteName != null) {
            getString(R.string.auth_message_with_site, siteName)
        } else {
            getString(R.string.auth_message)
        }
        binding.tvDescription.text = descriptionText
    }

    private fun setupClickListeners() {
        binding.btnConfirm.setOnClickListener {
            showProgress(true)
            // callbackUrl must be non-null by the time confirm is tapped, because the !! throws
            // otherwise.
            walletViewModel.webAuth(
                callbackUrl = callbackUrl!!,
                onResult = {
                    runCatching {
                        ToastManager.showSuccess(requireContext(), getString(R.string.auth_success))
                        // The toast comes first, so if it throws, the button is not restored and
                        // the sheet is not dismissed.
                        showProgress(false)
                        dismiss()
                    }
                },
                onError = {
                    runCatching {
                        showProgress(false)
                        ToastManager.showError(requireContext(), getString(R.string.error_network))
                    }
                }
            )
        }
    }

    /**
     * The two branches mirror each other. Busy mode clears the button label so that only the
     * spinner shows, and it blocks both repeat taps and dragging until the request finishes.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            binding.btnConfirm.isEnabled = false
            binding.btnConfirm.text = ""
            binding.progressBar.visible()
            isDraggable = false
        } else {
            isDraggable = true
            binding.btnConfirm.setText(R.string.confirm)
            binding.progressBar.gone()
            binding.btnConfirm.isEnabled = true
        }
    }

    companion object {
        /**
         * The tag string lets the fragment manager find this sheet later.
         */
        fun show(fragmentManager: FragmentManager, siteName: String?, callbackUrl: String?) {
            InternalAuthBottomSheet(siteName = siteName, callbackUrl = callbackUrl)
                .show(fragmentManager, "InternalAuthBottomSheet")
        }
    }
}
