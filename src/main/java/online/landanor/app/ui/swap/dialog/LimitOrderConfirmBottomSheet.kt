/*
 * Bottom sheet summarising a limit order before it is placed: the amounts sent and received with
 * token symbols, and the implied rate of receive token per send token. show() builds it with the
 * tokens and amount strings, attaches the confirm callback and displays it; confirm dismisses and
 * then runs the callback.
 */
package online.landanor.app.ui.swap.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetLimitOrderConfirmBinding
import online.landanor.app.extension.removeFormat
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BaseBottomSheet

class LimitOrderConfirmBottomSheet(
    private val token1: Token,
    private val token2: Token,
    private val amountSend: String,
    private val amountReceive: String
) : BaseBottomSheet() {

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            token1: Token,
            token2: Token,
            amountSend: String,
            amountReceive: String,
            confirm: () -> Unit
        ) {
            val dialog = LimitOrderConfirmBottomSheet(token1, token2, amountSend, amountReceive)
            dialog.doOnConfirm = confirm
            dialog.show(fragmentManager, "LimitOrderConfirmBottomSheet")
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_limit_order_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetLimitOrderConfirmBinding>(view)!!
        binding.tvSendAmount.setDecimalText("$amountSend ${token1.symbol}")
        binding.tvReceiveAmount.setDecimalText("$amountReceive ${token2.symbol}")
        val exchangeRate = amountReceive.removeFormat().toDouble() / amountSend.removeFormat().toDouble()
        binding.tvExchangeRate.text =
            getString(R.string.template_exchange_rate, token1.symbol, exchangeRate.stripTrailingZeros(12), token2.symbol)
        binding.btnConfirm.setOnClickListener {
            // Same order as the cancel sheet: dismiss, then the optional callback.
            dismiss()
            doOnConfirm?.invoke()
        }
    }
}
