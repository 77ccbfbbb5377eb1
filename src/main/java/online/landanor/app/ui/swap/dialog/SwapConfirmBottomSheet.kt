/*
 * Shows a bottom sheet asking the user to confirm a swap, with the send and receive amounts and an
 * optional minimum receive amount, and runs a caller-supplied callback when they confirm. The
 * companion show builds the sheet, stores the callback in the inherited doOnConfirm and then shows
 * it. onViewCreated binds the layout, fills in the amounts and wires the confirm button.
 */
package online.landanor.app.ui.swap.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetSwapConfirmBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class SwapConfirmBottomSheet(
    private val amountSend: String,
    private val amountReceive: String,
    private val minReceive: String?
) : BaseBottomSheet() {

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            amountSend: String,
            amountReceive: String,
            minReceive: String?,
            confirm: () -> Unit
        ) {
            SwapConfirmBottomSheet(amountSend, amountReceive, minReceive)
                .apply { doOnConfirm = confirm }
                .show(fragmentManager, "SwapConfirmBottomSheet")
        }
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_swap_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetSwapConfirmBinding>(view)!!

        // A null minReceive hides both the label and the value, so the minimum row disappears
        // instead of showing empty.
        if(minReceive == null){
            binding.tvMinAmountLabel.gone()
            binding.tvMinAmount.gone()
        } else {
            binding.tvMinAmount.setDecimalText(minReceive)
        }
        binding.tvReceiveAmount.setDecimalText(amountReceive)
        binding.tvSendAmount.setDecimalText(amountSend)


        binding.btnConfirm.setOnClickListener {
            // The sheet is dismissed before the callback runs, and doOnConfirm is null-checked, so
            // a sheet built without show just closes.
            dismiss()
            doOnConfirm?.invoke()
        }
    }
}
