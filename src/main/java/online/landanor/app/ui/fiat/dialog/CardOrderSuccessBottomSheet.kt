/*
 * Shows the result of a card order with the holder name and amounts, formatted the same way as on
 * the confirmation sheet. The button only dismisses the sheet. doOnConfirm runs from onDismiss, so
 * the caller's callback fires on every dismissal, including a back press or swipe, not just a
 * button tap.
 */
package online.landanor.app.ui.fiat.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetCardOrderSuccessBinding
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BaseBottomSheet

class CardOrderSuccessBottomSheet(
    private val cardHolderName: String,
    private val payAmount: Double,
    private val receiveAmount: Double
) : BaseBottomSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept as a local value because no other method needs the views after setup.
        val binding = DataBindingUtil.bind<BottomSheetCardOrderSuccessBinding>(view)!!

        binding.tvCardHolderName.text = cardHolderName
        binding.tvAmountToPay.text = payAmount.stripTrailingZeros().plus(" USDCASH")
        binding.tvReceived.text = receiveAmount.stripTrailingZeros(2).plus("\$")

        binding.btnConfirm.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling. If no callback was assigned, dismissal has no
        // further effect.
        doOnConfirm?.invoke()
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_card_order_success

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            cardHolderName: String,
            payAmount: Double,
            receiveAmount: Double,
            confirm: () -> Unit,
        ) {
            val cardOrderSuccessBottomSheet = CardOrderSuccessBottomSheet(
                cardHolderName = cardHolderName,
                payAmount = payAmount,
                receiveAmount = receiveAmount
            )
            // Assigned before show, so a dismissal at any point reaches the caller's callback.
            cardOrderSuccessBottomSheet.doOnConfirm = confirm
            cardOrderSuccessBottomSheet.show(fragmentManager, "CardOrderSuccessBottomSheet")
        }
    }

}
