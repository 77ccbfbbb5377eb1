/*
 * Shows a confirmation sheet after a card deposit succeeds. It renders the amounts, commission and
 * exchange rate it is given, and builds a preview of the active card from FiatManager: the masked
 * number, text colour, background image and title. Tapping confirm closes the sheet and then runs
 * the callback that show attached before displaying it.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.databinding.BottomSheetCardDepositFiatSuccessBinding
import online.landanor.app.extension.fullyExpand
import online.landanor.app.extension.loadCardImageSmallSvg
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

/**
 * All values arrive as ready-made strings. They are only formatted for display, with the currency
 * symbol appended after a space.
 */
class CardDepositFiatSuccessBottomSheet(
    private val amountToSend: String,
    private val amountToReceive: String,
    private val sendSymbol: String,
    private val receiveSymbol: String,
    private val commission: String,
    private val exchangeRate: String
) : BaseBottomSheet() {

    private val fiatManager: FiatManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = DataBindingUtil.bind<BottomSheetCardDepositFiatSuccessBinding>(view)!!

        binding.run {
            // The commission is shown as given, while both amounts below first pass through
            // stripTrailingZeros(2).
            tvCommissionValue.setDecimalText("$commission $sendSymbol")
            tvSendAmount.setDecimalText("${amountToSend.stripTrailingZeros(2)} $sendSymbol")
            tvReceiveAmount.setDecimalText("${amountToReceive.stripTrailingZeros(2)} $receiveSymbol")
            tvExchangeRate.text = exchangeRate

            val mainTextColor = fiatManager.activeCardTextColorMain()
            tvVirtualCardNumber.setTextColor(mainTextColor)
            // Shows two bullets and the last four digits of the card number. If the card info,
            // private info or number is null, orEmpty leaves only the bullets, and a number
            // shorter than four characters is shown whole.
            tvVirtualCardNumber.text =
                "\u2022\u2022 ${fiatManager.activeCardInfo?.privateInfo?.cardNumber?.takeLast(4).orEmpty()}"

            // Show SVG image
            val svgUrl = fiatManager.activeCardSvgSmall()
            // The background is loaded only when a small SVG URL exists; otherwise the layout's
            // own background stays.
            svgUrl?.let {
                ivVirtualCardBackground.loadCardImageSmallSvg(it)
            }

            // Set title if is physical card
            if (fiatManager.isPhysicalCard()) {
                // Only physical cards get a new title; any other card keeps the title from the
                // layout.
                tvVirtualCardTitle.setText(R.string.common_physical_card)
            }

            btnConfirm.setOnClickListener {
                // The sheet is dismissed before the callback runs. If doOnConfirm is null, the tap
                // only closes the sheet.
                dismiss()
                doOnConfirm?.invoke()
            }
        }

        // This runs after all bindings are filled, so the sheet opens at full height with its
        // content already set.
        fullyExpand()
    }

    override fun getLayoutResId(): Int = R.layout.bottom_sheet_card_deposit_fiat_success

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            amountToSend: String,
            amountToReceive: String,
            sendSymbol: String,
            receiveSymbol: String,
            commission: String,
            exchangeRate: String,
            confirm: () -> Unit,
        ) {
            val bottomSheet = CardDepositFiatSuccessBottomSheet(
                amountToSend = amountToSend,
                amountToReceive = amountToReceive,
                sendSymbol = sendSymbol,
                receiveSymbol = receiveSymbol,
                commission = commission,
                exchangeRate = exchangeRate
            ).apply {
                // The callback is attached before show, so it is in place by the time the view is
                // bound and the button becomes clickable.
                this.doOnConfirm = confirm
            }

            bottomSheet.show(
                fragmentManager,
                "CardDepositFiatSuccessBottomSheet"
            )
        }
    }
}
