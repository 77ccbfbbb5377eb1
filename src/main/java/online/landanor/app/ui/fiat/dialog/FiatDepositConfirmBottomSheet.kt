/*
 * Shows a bottom sheet that asks the user to confirm a fiat-to-token deposit before it goes ahead.
 * Callers use the companion show(), which builds the sheet from preformatted strings, stores the
 * confirm lambda in the inherited doOnConfirm and shows the sheet under a fixed tag. onViewCreated
 * binds the inflated layout and writes the commission, pay and receive amounts with their symbols.
 * It shows the exchange rate exactly as given, and makes the confirm button close the sheet and
 * run that lambda.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.databinding.BottomSheetFiatDepositConfirmBinding
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BaseBottomSheet

class FiatDepositConfirmBottomSheet(
    private val amountToPay: String,
    private val amountToReceive: String,
    private val fiatSymbol: String,
    private val tokenSymbol: String,
    private val commission: String,
    private val exchangeRate: String,
    private val pairInfo: HashMap<String, String>? = null,
) : BaseBottomSheet() {

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_fiat_deposit_confirm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! asserts that the view inflated from getLayoutResId() yields this binding class.
        val binding = DataBindingUtil.bind<BottomSheetFiatDepositConfirmBinding>(view)!!
        with(binding) {

            // commission is formatted as "<amount> <symbol>"
            val split = commission.split(" ")

            // split[1] needs at least one space in commission. For "12.500 USDT" the parts are
            // "12.500" and "USDT", and only the amount goes through stripTrailingZeros(4).
            tvCommission.setDecimalText("${(split[0]).stripTrailingZeros(4)} ${split[1]}")


            tvFiatAmount.setDecimalText("${amountToPay.stripTrailingZeros(6)} $fiatSymbol")
            tvTokenAmount.setDecimalText("${amountToReceive.stripTrailingZeros(5)} $tokenSymbol")
            tvExchangeRate.text = exchangeRate

            // Dismissal is requested before the callback runs. Because doOnConfirm is nullable, a
            // sheet created without show() only closes.
            btnConfirm.setOnClickListener {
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
            pairInfo: HashMap<String, String>? = null,
            confirm: () -> Unit,
        ) {
            FiatDepositConfirmBottomSheet(
                amountToPay = amountToPay,
                amountToReceive = amountToReceive,
                fiatSymbol = fiatSymbol,
                tokenSymbol = tokenSymbol,
                commission = commission,
                exchangeRate = exchangeRate,
                pairInfo = pairInfo,
            ).apply {
                doOnConfirm = confirm
            }.show(fragmentManager, "FiatDepositConfirmBottomSheet")
        }
    }
}
