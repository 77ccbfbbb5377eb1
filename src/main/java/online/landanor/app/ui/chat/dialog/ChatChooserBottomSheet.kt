/*
 * Presents a two-option bottom sheet, user search or camera scan, and forwards the tapped option
 * to the ChooserListener given in the constructor; each button calls the listener before
 * dismissing, and the companion show helper adds the sheet under a fixed tag.
 */
package online.landanor.app.ui.chat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetChatChooserBinding
import online.landanor.app.ui.base.BaseBottomSheet

class ChatChooserBottomSheet(val listener: ChooserListener) : BaseBottomSheet() {

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_chat_chooser

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already-inflated root view; the !! makes a null binding fail here rather than
        // at the first button tap.
        val binding = DataBindingUtil.bind<BottomSheetChatChooserBinding>(view)!!

        binding.btnSearch.setOnClickListener {
            listener.searchUser()
            dismiss()
        }

        binding.btnScanCamera.setOnClickListener {
            listener.onScanFromCamera()
            dismiss()
        }
    }

    interface ChooserListener {
        fun searchUser()
        fun onScanFromCamera()
    }

    companion object {
        fun show(fragmentManager: FragmentManager, listener: ChooserListener) {
            ChatChooserBottomSheet(listener).show(fragmentManager, "ChatChooserBottomSheet")
        }
    }
}
