/*
 * Shows a bottom sheet that asks the user to confirm a withdrawal in which they pay tokens and
 * receive fiat. The companion show() builds it, stores the lambda in the inherited doOnConfirm and
 * shows it under a fixed tag. onViewCreated first sets visibility: it hides the commission rows
 * for a zero commission and reveals the TRC wallet rows when an address is given. It then fills
 * the amount, commission and rate text and makes the confirm button close the sheet and run the
 * lambda.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetFiatWithdrawConfirmBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet

/**
 * Here the receive amount comes before the pay amount, the reverse of the deposit sheets. show()
 * passes both by name, so a call through it cannot swap them by position.
 */
class FiatWithdrawConfirmBottomSheet(
    private val amountToReceive: String,
    private val amountToPay: String,
    private val fiatSymbol: String,
    private val tokenSymbol: String,
    private val commission: String,
    private val exchangeRate: String,
    private val trcWallet: String? = null
) : BaseBottomSheet() {

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_fiat_withdraw_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetFiatWithdrawConfirmBinding>(view)!!
        with(binding) {

            // The check is on the numeric amount, so only a zero commission such as "0 X" hides the
            // commission rows.
            if (commission.toQuantity().toBigDecimalOrNull()?.signum() == 0) {
                tvCommission.gone()
                tvCommissionValue.gone()
            }

            // Only a non-blank address shows the TRC label and value. Null or blank leaves their
            // visibility as the layout defines it.
            if (!trcWallet.isNullOrBlank()) {
                tvTrcLabel.visible()
                tvTrcValue.visible()
                tvTrcValue.text = trcWallet
            }

            // commission is formatted as "<amount> <symbol>"
            val split = commission.split(" ")

            // The value view is filled even when it was hidden above. split[1] still requires a
            // space in commission, as in "0.5 USDT".
            tvCommissionValue.setDecimalText("${(split[0]).stripTrailingZeros(4)} ${split[1]}")


            // The fiat row shows what the user receives and the token row what they pay. Each is
            // trimmed through stripTrailingZeros with its own argument.
            tvFiatAmount.setDecimalText("${amountToReceive.stripTrailingZeros(6)} $fiatSymbol")
            tvTokenAmount.setDecimalText("${amountToPay.stripTrailingZeros(5)} $tokenSymbol")

            tvExchangeRate.text = exchangeRate

            btnConfirm.setOnClickListener {
                dismiss()
                doOnConfirm?.invoke()
            }
        }
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            amountToReceive: String,
            amountToPay: String,
            fiatSymbol: String,
            tokenSymbol: String,
            commission: String,
            exchangeRate: String,
            trcWallet: String?,
            confirm: () -> Unit,
        ) {
            FiatWithdrawConfirmBottomSheet(
                amountToReceive = amountToReceive,
                amountToPay = amountToPay,
                fiatSymbol = fiatSymbol,
                tokenSymbol = tokenSymbol,
                commission = commission,
                exchangeRate = exchangeRate,
                trcWallet = trcWallet
            ).apply {
                doOnConfirm = confirm
            }.show(fragmentManager, "FiatWithdrawConfirmBottomSheet")
        }
    }
}
