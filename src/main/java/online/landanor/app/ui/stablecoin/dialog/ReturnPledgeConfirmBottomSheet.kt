/*
 * Shows a bottom sheet that asks the user to confirm a pledge return. It displays the returned
 * amount with its symbol, plus the USDT and MLNK amounts to be received. The companion show builds
 * the sheet, stores the callback in doOnConfirm and only then shows it. The confirm button closes
 * the sheet before it runs that callback.
 */
package online.landanor.app.ui.stablecoin.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetReturnPledgeConfirmBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class ReturnPledgeConfirmBottomSheet(
    private val cashSymbol: String,
    private val amountUsdcash: String,
    private val amountUSDT: String,
    private val amountMLNK: String
) : BaseBottomSheet() {

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_return_pledge_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view comes from the layout named by getLayoutResId, so the non-null assertion relies
        // on that layout being a data binding layout.
        val binding = DataBindingUtil.bind<BottomSheetReturnPledgeConfirmBinding>(view)!!
        // Symbol is appended after the amount, so "10" and "USDC" renders as "10 USDC" through
        // setDecimalText.
        binding.tvAmountReturn.setDecimalText("$amountUsdcash $cashSymbol")
        binding.tvReceiveUSDT.setDecimalText(amountUSDT)
        binding.tvReceiveMLNK.setDecimalText(amountMLNK)
        binding.btnConfirm.setOnClickListener {
            // Dismiss runs first, so the callback acts after the sheet starts closing; a null
            // doOnConfirm just closes it.
            dismiss()
            doOnConfirm?.invoke()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            cashSymbol: String,
            amountUsdcash: String,
            amountUSDT: String,
            amountMLNK: String,
            confirm: () -> Unit
        ) {
            val sheet = ReturnPledgeConfirmBottomSheet(cashSymbol, amountUsdcash, amountUSDT, amountMLNK)
            sheet.doOnConfirm = confirm
            // Fixed tag lets the fragment manager identify this sheet by name.
            sheet.show(fragmentManager, "ReturnPledgeConfirmBottomSheet")
        }
    }
}
