/*
 * Shows a bottom sheet asking the user to confirm a removal, with the caller's message text. The
 * companion show stores the confirm lambda in doOnConfirm and shows the sheet, and onViewCreated
 * binds the layout and wires both buttons.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetRemoveConfirmBinding
import online.landanor.app.ui.base.BaseBottomSheet

class RemoveConfirmBottomSheet(private val text: String) : BaseBottomSheet() {
    override fun getLayoutResId(): Int = R.layout.bottom_sheet_remove_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns null for a view not inflated from a data-binding layout, so the !! crashes
        // on a layout mismatch.
        val binding = DataBindingUtil.bind<BottomSheetRemoveConfirmBinding>(view)!!
        binding.tvMessage.text = text
        // Dismissal is requested before doOnConfirm runs, and nothing runs if it is null. Cancel
        // only dismisses.
        binding.btnConfirm.setOnClickListener {
            this.dismiss()
            doOnConfirm?.invoke()
        }
        binding.btnCancel.setOnClickListener {
            this.dismiss()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            text: String,
            confirm: () -> Unit
        ): RemoveConfirmBottomSheet {
            val bottomSheet = RemoveConfirmBottomSheet(text).apply {
                this.doOnConfirm = confirm
            }
            // This show returns the sheet, unlike the other helpers here.
            bottomSheet.show(fragmentManager, "RemoveConfirmBottomSheet")

            return bottomSheet
        }
    }
}
