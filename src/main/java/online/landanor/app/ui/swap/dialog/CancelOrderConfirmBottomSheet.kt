/*
 * Bottom sheet asking the user to confirm cancelling an order; show() creates it, stores the
 * callback and displays it under a fixed tag, and the confirm button closes the sheet before
 * running that callback.
 */
package online.landanor.app.ui.swap.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetCancelOrderConfirmBinding
import online.landanor.app.ui.base.BaseBottomSheet

class CancelOrderConfirmBottomSheet : BaseBottomSheet() {

    companion object {
        fun show(fragmentManager: FragmentManager, confirm: () -> Unit) {
            val dialog = CancelOrderConfirmBottomSheet()
            dialog.doOnConfirm = confirm
            dialog.show(fragmentManager, "CancelOrderConfirmBottomSheet")
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_cancel_order_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetCancelOrderConfirmBinding>(view)!!
        binding.btnConfirm.setOnClickListener {
            // Dismisses first, so the sheet is already closing when the callback runs; a null
            // callback just closes it.
            dismiss()
            doOnConfirm?.invoke()
        }
    }
}
