/*
 * Asks the user to confirm a zero-risk deposit or withdrawal, showing a title, a message, an
 * amount label and the amount with its symbol. show stores the confirm action in doOnConfirm
 * before the sheet is shown, so the click handler set in onViewCreated can find it. Pressing
 * confirm dismisses the sheet and then runs the action.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetZeroRiskConfirmBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class ZeroRiskConfirmBottomSheet(
    private val symbol: String,
    private val amount: String,
    private val isWithdraw: Boolean
) :
    BaseBottomSheet() {

    override fun getLayoutResId() = R.layout.bottom_sheet_zero_risk_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<BottomSheetZeroRiskConfirmBinding>(view)!!.apply {
            // true selects the withdraw texts and false selects the deposit texts. show passes its
            // isWithdraw argument into this flag.
            if (isWithdraw) {
                tvTitle.text = getString(R.string.template_withdraw, symbol)
                tvMessage.text = getString(R.string.zero_risk_withdraw_message)
                tvAmountLabel.text = getString(R.string.zero_risk_amount_title)
            } else {
                tvTitle.text = getString(R.string.template_add, symbol)
                tvMessage.text = getString(R.string.zero_risk_confirm)
                tvAmountLabel.text = getString(R.string.common_deposit_amount)
            }
            // The amount is shown as passed, with no formatting here, so amount "10.5" and symbol
            // "X" give "10.5 X".
            tvAmountValue.setDecimalText("$amount $symbol")
            // The sheet is dismissed before the callback runs, and if doOnConfirm is null the tap
            // only closes the sheet.
            btnConfirm.setOnClickListener {
                dismiss()
                doOnConfirm?.invoke()
            }
        }
    }

    companion object {
        /**
         * This is the only place shown that sets doOnConfirm, so creating the sheet through the
         * constructor alone leaves confirm with nothing to run.
         */
        fun show(fragmentManager: FragmentManager, symbol: String, amount: String, isWithdraw: Boolean, confirm: () -> Unit) {
            ZeroRiskConfirmBottomSheet(symbol, amount, isWithdraw).apply {
                doOnConfirm = confirm
                show(fragmentManager, "ZeroRiskConfirmBottomSheet")
            }
        }
    }
}
