/*
 * Presents a menu bottom sheet with five buttons (camera, gallery, document, QR and send), each
 * mapped one-to-one onto a Listener callback. A tapped button calls its callback and then
 * dismisses the sheet, so the host reacts before the sheet is removed; the companion show helper
 * constructs the sheet with the listener and shows it under a fixed tag.
 */
package online.landanor.app.ui.chat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetChatMenuBinding
import online.landanor.app.ui.base.BaseBottomSheet

class ChatMenuBottomSheet(val listener: Listener) : BaseBottomSheet() {

    /**
     * Implemented by the host; exactly one method runs per tap, and the sheet closes right after
     * it returns.
     */
    interface Listener {
        fun onCameraClick()
        fun onGalleryClick()
        fun onDocumentClick()
        fun onSendQRClick()
        fun onSendClick()
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_chat_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetChatMenuBinding>(view)!!

        binding.btnCamera.setOnClickListener {
            listener.onCameraClick()
            dismiss()
        }

        binding.btnGallery.setOnClickListener {
            listener.onGalleryClick()
            dismiss()
        }

        binding.btnDocument.setOnClickListener {
            listener.onDocumentClick()
            dismiss()
        }

        binding.btnQr.setOnClickListener {
            listener.onSendQRClick()
            dismiss()
        }

        binding.btnSend.setOnClickListener {
            listener.onSendClick()
            dismiss()
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, listener: Listener) {
            ChatMenuBottomSheet(listener).show(fragmentManager, "ChatMenuBottomSheet")
        }
    }
}
