/*
 * Shows a read-only summary of a fiat deposit (amounts sent and received, commission, exchange
 * rate) and runs a caller-supplied action when the user confirms. show builds the sheet from
 * preformatted strings and attaches the confirm callback to doOnConfirm before displaying it.
 * onViewCreated only binds these values to the layout and wires up the button.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetCardDepositFiatBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BaseBottomSheet

class CardDepositFiatBottomSheet(
    private val amountToSend: String,
    private val amountToReceive: String,
    private val sendSymbol: String,
    private val receiveSymbol: String,
    private val commission: String,
    private val exchangeRate: String
) : BaseBottomSheet() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            amountToSend: String,
            amountToReceive: String,
            sendSymbol: String,
            receiveSymbol: String,
            commission: String,
            exchangeRate: String,
            confirm: () -> Unit
        ) {
            CardDepositFiatBottomSheet(amountToSend, amountToReceive, sendSymbol, receiveSymbol, commission, exchangeRate)
                .also { it.doOnConfirm = confirm }
                .show(fragmentManager, "CardDepositFiatBottomSheet")
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_card_deposit_fiat


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetCardDepositFiatBinding>(view)!!

        // Commission is shown as passed, without the trailing-zero trimming applied to the two
        // amounts below.
        binding.tvCommissionValue.setDecimalText("$commission $sendSymbol")

        binding.tvSendAmount.setDecimalText("${amountToSend.stripTrailingZeros(2)} $sendSymbol")
        binding.tvReceiveAmount.setDecimalText("${amountToReceive.stripTrailingZeros(2)} $receiveSymbol")

        binding.tvExchangeRate.setText(exchangeRate)

        // The sheet dismisses before the callback runs; if doOnConfirm is null, the tap only
        // closes the sheet.
        binding.btnConfirm.setOnClickListener {
            dismiss()
            doOnConfirm?.invoke()
        }
    }

}
