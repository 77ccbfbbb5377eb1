/*
 * Shows a bottom sheet reporting a finished fiat deposit, with the same amount, commission and
 * rate rows as the deposit confirm sheet. The companion show() builds it from preformatted
 * strings, stores the lambda in the inherited doOnConfirm and shows it under a fixed tag.
 * onViewCreated expands the sheet, fills the rows and may swap the message text based on the rate.
 * It then wires two buttons: one only closes the sheet, and the other closes it and runs the
 * stored lambda.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetFiatDepositSuccessBinding
import online.landanor.app.extension.fullyExpand
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BaseBottomSheet

class FiatDepositSuccessBottomSheet(
    private val amountToPay: String,
    private val amountToReceive: String,
    private val fiatSymbol: String,
    private val tokenSymbol: String,
    private val commission: String,
    private val exchangeRate: String,
) : BaseBottomSheet() {

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_fiat_deposit_success

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<BottomSheetFiatDepositSuccessBinding>(view)!!
        with(binding) {

            fullyExpand()

            // commission is formatted as "<amount> <symbol>"
            val split = commission.split(" ")


            // As in the confirm sheet, commission must contain a space. For example, "1.2000 EUR"
            // splits into "1.2000" and "EUR", while text with no space throws at split[1].
            tvCommission.setDecimalText("${(split[0]).stripTrailingZeros(4)} ${split[1]}")


            tvFiatAmount.setDecimalText("${amountToPay.stripTrailingZeros(6)} $fiatSymbol")
            tvTokenAmount.setDecimalText("${amountToReceive.stripTrailingZeros(5)} $tokenSymbol")
            tvExchangeRate.text = exchangeRate

            // This is a case-sensitive substring test on the displayed rate text, so any rate
            // containing "USDT" gets the TRC deposit message. Otherwise the message from the
            // layout stays.
            if (exchangeRate.contains("USDT")) {
                tvMessage.setText(R.string.deposit_trc_message)
            }

            // This button only closes the sheet and never runs the lambda passed to show().
            btnConfirm.setOnClickListener {
                dismiss()
            }

            // The order-list button is the one that runs the caller's lambda, after dismissal is
            // requested.
            btnOrderList.setOnClickListener {
                dismiss()
                doOnConfirm?.invoke()
            }
        }
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            amountToPay: String,
            amountToReceive: String,
            fiatSymbol: String,
            tokenSymbol: String,
            commission: String,
            exchangeRate: String,
            confirm: () -> Unit,
        ) {
            FiatDepositSuccessBottomSheet(
                amountToPay = amountToPay,
                amountToReceive = amountToReceive,
                fiatSymbol = fiatSymbol,
                tokenSymbol = tokenSymbol,
                commission = commission,
                exchangeRate = exchangeRate,
            ).apply {
                doOnConfirm = confirm
            }.show(fragmentManager, "FiatDepositSuccessBottomSheet")
        }
    }
}
