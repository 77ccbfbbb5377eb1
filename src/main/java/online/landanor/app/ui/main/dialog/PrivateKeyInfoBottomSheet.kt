/*
 * Displays the key string passed to the constructor, both as text and as a QR code, with a button
 * that copies it to the clipboard. Everything is wired once in onViewCreated from the same key
 * value.
 */
package online.landanor.app.ui.main.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetPrivateKeyInfoBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.showQRCode
import online.landanor.app.ui.base.BaseBottomSheet

class PrivateKeyInfoBottomSheet(val key: String) : BaseBottomSheet() {

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_private_key_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetPrivateKeyInfoBinding>(view)!!

        binding.tvActiveKey.text = key
        binding.qrCodeImageView.showQRCode(key)

        binding.btnCopyKey.setOnClickListener {
            // Copies the key itself rather than the label's current text, shows the copy_common
            // message, and asks for vibration feedback.
            requireContext().copyToClipboard(key, R.string.copy_common, withVibration = true)
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, key: String) {
            // A new instance is built for each call, and the tag string identifies it in the
            // fragment manager.
            PrivateKeyInfoBottomSheet(key).show(fragmentManager, "PrivateKeyInfoBottomSheet")
        }
    }
}
