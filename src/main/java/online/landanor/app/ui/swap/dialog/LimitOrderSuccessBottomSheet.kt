/*
 * Bottom sheet shown after a limit order succeeds, repeating the sent and received amounts and the
 * computed exchange rate; unlike the confirm sheet it takes no callback and its button only
 * dismisses it.
 */
package online.landanor.app.ui.swap.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetLimitOrderSuccessBinding
import online.landanor.app.extension.removeFormat
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BaseBottomSheet

class LimitOrderSuccessBottomSheet(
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
        ) {
            // The tag lets the fragment manager look the sheet up by name.
            val dialog =
                LimitOrderSuccessBottomSheet(token1, token2, amountSend, amountReceive)
            dialog.show(fragmentManager, "LimitOrderSuccessBottomSheet")
        }
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_limit_order_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetLimitOrderSuccessBinding>(view)!!
        binding.tvSendAmount.setDecimalText("$amountSend ${token1.symbol}")
        binding.tvReceiveAmount.setDecimalText("$amountReceive ${token2.symbol}")
        // Same rate formula as the confirm sheet: receive over send, so send "4" and receive "1"
        // shows 0.25; zero or non-numeric amounts behave as there, giving Infinity or NaN or a
        // NumberFormatException.
        val exchangeRate = amountReceive.removeFormat().toDouble() / amountSend.removeFormat().toDouble()
        binding.tvExchangeRate.text =
            getString(R.string.template_exchange_rate, token1.symbol, exchangeRate.stripTrailingZeros(12), token2.symbol)
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }
}
