/*
 * Shows the app's invite link as text and as a QR code, and lets the user share or copy it. The
 * link is built once in onViewCreated, and both click listeners capture it, so the QR image, the
 * label, the shared text and the clipboard all use the same string.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetInviteBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.shareText
import online.landanor.app.extension.showQRCode
import online.landanor.app.ui.base.BaseBottomSheet

class InviteBottomSheet : BaseBottomSheet() {

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_invite
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetInviteBinding>(view)!!

        // The link is the app_link resource with "/invite" appended. For example, a base of B
        // gives B/invite.
        val inviteLink = "${getString(R.string.app_link)}/invite"

        binding.qrCodeImageView.showQRCode(inviteLink)

        binding.tvInviteLink.text = inviteLink

        binding.llShare.setOnClickListener {
            // The invite link is inserted into the invite_friends_description format string.
            val shareText = getString(R.string.invite_friends_description, inviteLink)
            // The qualifier is needed because the local val shareText would otherwise shadow the
            // fragment's shareText extension.
            this@InviteBottomSheet.shareText(text = shareText)
        }

        binding.llCopy.setOnClickListener {
            requireContext().copyToClipboard(inviteLink, R.string.link_copied)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            InviteBottomSheet().show(fragmentManager, "InviteBottomSheet")
        }
    }
}
