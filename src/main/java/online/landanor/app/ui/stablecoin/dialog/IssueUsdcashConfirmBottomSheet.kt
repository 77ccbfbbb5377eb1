/*
 * Shows a confirmation bottom sheet for issuing a cash token: a title naming cashSymbol, two input
 * amounts and the amount received. The companion show stores the confirm callback before
 * displaying the sheet. The confirm button dismisses the sheet and then calls the callback.
 */
package online.landanor.app.ui.stablecoin.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetIssueUsdcashConfirmBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet

class IssueUsdcashConfirmBottomSheet(
    private val cashSymbol: String,
    private val amount1: String,
    private val amount2: String,
    private val youReceive: String
) : BaseBottomSheet() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            cashSymbol: String,
            amount1: String,
            amount2: String,
            youReceive: String,
            confirm: () -> Unit
        ) {
            IssueUsdcashConfirmBottomSheet(
                cashSymbol,
                amount1, amount2, youReceive
            ).apply {
                // The callback is set before show, so the listener attached in onViewCreated
                // always finds it.
                this.doOnConfirm = confirm
                show(fragmentManager, "IssueUsdcashConfirmBottomSheet")
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_issue_usdcash_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<BottomSheetIssueUsdcashConfirmBinding>(view)!!.apply {
            // The title is the localized issue word, a space, and then the symbol. For example,
            // "Issue" and "ABC" give "Issue ABC".
            textConfirmTitle.text = getString(R.string.common_issue) +" " +cashSymbol

            // All three amounts are set through setDecimalText, not by assigning text directly.
            tvToken1.setDecimalText(amount1)
            tvToken2.setDecimalText(amount2)
            tvYouReceive.setDecimalText(youReceive)

            btnConfirm.setOnClickListener {
                dismiss()

                // This runs after dismissal is requested. With no callback set, the tap only
                // closes the sheet.
                doOnConfirm?.invoke()
            }
        }
    }
}
