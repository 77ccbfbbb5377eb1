/*
 * Shows a confirmation bottom sheet for a guarantee exchange, listing the give and receive amounts
 * passed to its constructor. Callers use the companion show, which stores the confirm callback and
 * then displays the sheet. Tapping confirm closes the sheet and then runs that callback.
 */
package online.landanor.app.ui.stablecoin.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetGuaranteeExchangeConfirmBinding
import online.landanor.app.ui.base.BaseBottomSheet

class GuaranteeExchangeConfirmBottomSheet(
    private val amountGive: String,
    private val amountReceive: String
) : BaseBottomSheet() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            amountGive: String,
            amountReceive: String,
            confirm: () -> Unit
        ) {
            GuaranteeExchangeConfirmBottomSheet(amountGive, amountReceive).apply {
                // The callback is stored before show, so it is already in place when the click
                // listener is created.
                this.doOnConfirm = confirm
                show(fragmentManager, "GuaranteeExchangeConfirmBottomSheet")
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_guarantee_exchange_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<BottomSheetGuaranteeExchangeConfirmBinding>(view)!!.apply {
            tvYouGive.text = amountGive
            tvYouReceive.text = amountReceive

            btnConfirm.setOnClickListener {
                // The sheet is dismissed before the callback runs, so the callback can open
                // another sheet. If no callback was set, the tap only closes this one.
                dismiss()

                doOnConfirm?.invoke()
            }
        }
    }
}
