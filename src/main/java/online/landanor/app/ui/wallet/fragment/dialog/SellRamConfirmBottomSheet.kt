/*
 * Bottom sheet confirming a RAM sale, showing the charged and received amounts. show stores the
 * confirm lambda in doOnConfirm before showing, and the confirm button reads it when tapped.
 */
package online.landanor.app.ui.wallet.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetSellRamConfirmBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class SellRamConfirmBottomSheet(
    private val amountCharged: String,
    private val amountReceive: String?
) : BaseBottomSheet() {
    override fun getLayoutResId(): Int = R.layout.bottom_sheet_sell_ram_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetSellRamConfirmBinding>(view)!!
        // amountCharged goes in as plain text, while the receive amount goes through
        // setDecimalText.
        binding.tvAmount.text = amountCharged
        // orEmpty turns a null amountReceive into an empty string, so setDecimalText never gets
        // null.
        binding.tvReceiveAmount.setDecimalText(amountReceive.orEmpty())
        // Dismissal is requested before doOnConfirm, which does nothing if unset.
        binding.btnConfirm.setOnClickListener {
            this.dismiss()
            doOnConfirm?.invoke()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            amountCharged: String,
            amountReceive: String?,
            confirm: () -> Unit
        ) {
            val bottomSheet = SellRamConfirmBottomSheet(amountCharged, amountReceive).apply {
                this.doOnConfirm = confirm
            }
            bottomSheet.show(fragmentManager, "SellRamConfirmBottomSheet")
        }
    }
}
