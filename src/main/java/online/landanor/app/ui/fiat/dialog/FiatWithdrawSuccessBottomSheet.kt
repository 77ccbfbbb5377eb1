/*
 * Shows the summary sheet after a fiat withdrawal and fills its rows from strings that are already
 * formatted and passed in at construction. The layout takes one of three paths. A "virtual_card"
 * symbol shows the active card from FiatManager. A non-blank TRC wallet replaces the bank card
 * block. Otherwise the sheet shows the given bank card, or no card block when it is null. The
 * companion show sets doOnConfirm before displaying the sheet. For a virtual card that callback
 * runs on every dismissal; otherwise it runs only from the order list button.
 */
package online.landanor.app.ui.fiat.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.databinding.BottomSheetFiatWithdrawSuccessBinding
import online.landanor.app.extension.fullyExpand
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideCardNumber
import online.landanor.app.extension.loadCardImageSmallSvg
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.toQuantity
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

/**
 * The commission is expected as an amount and a unit separated by a space, because onViewCreated
 * reads both halves of the split.
 */
class FiatWithdrawSuccessBottomSheet(
    private val commission: String,
    private val exchangeRate: String,
    private val amountToPay: String,
    private val amountToReceive: String,
    private val fiatSymbol: String,
    private val tokenSymbol: String,
    private val bankCard: NewBankCard?,
    private val trcWallet: String? = null
) : BaseBottomSheet() {
    private val fiatManager: FiatManager by inject()

    override fun getLayoutResId(): Int {
        return R.layout.bottom_sheet_fiat_withdraw_success
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion requires the layout to be a data binding layout; otherwise bind
        // returns null and this line throws.
        val dataBinding = DataBindingUtil.bind<BottomSheetFiatWithdrawSuccessBinding>(view)!!
        fullyExpand()

        // Only a zero commission such as "0 X" hides both commission rows, though the value is
        // still formatted below.
        if (commission.toQuantity().toBigDecimalOrNull()?.signum() == 0) {
            dataBinding.tvCommission.gone()
            dataBinding.tvCommissionValue.gone()
        }

        // "virtual_card" is a marker value in fiatSymbol, not a currency. In this mode the order
        // list button is hidden and the amount is always labelled USD, with stripTrailingZeros
        // given 2 instead of 6.
        if (fiatSymbol == "virtual_card") {
            dataBinding.btnOrderList.gone()
            dataBinding.balanceCard.gone()
            dataBinding.virtualCard.visible()

            dataBinding.tvFiatAmount.setDecimalText("${amountToReceive.stripTrailingZeros(2)} USD")
            dataBinding.tvVirtualCardNumber.setTextColor(fiatManager.activeCardTextColorMain())
            // Only the last four digits appear. With no active card info the text is just the
            // bullets and a space.
            dataBinding.tvVirtualCardNumber.text = "•• ${fiatManager.activeCardInfo?.privateInfo?.cardNumber?.takeLast(4).orEmpty()}"
            fiatManager.activeCardSvgSmall()?.let {
                dataBinding.ivVirtualCardBackground.loadCardImageSmallSvg(it)
            }
            if (fiatManager.isPhysicalCard()) {
                dataBinding.tvVirtualCardTitle.setText(R.string.common_physical_card)
            }
        } else {
            dataBinding.tvFiatAmount.setDecimalText("${amountToReceive.stripTrailingZeros(6)} $fiatSymbol")

            // A TRC wallet takes priority, so any bankCard passed alongside it is ignored.
            if (!trcWallet.isNullOrBlank()) {
                dataBinding.tvTrcLabel.visible()
                dataBinding.tvTrcValue.visible()
                dataBinding.tvTrcValue.setText(trcWallet)
                dataBinding.tvOrderMessage.setText(getString(R.string.withdraw_trc_message))
                dataBinding.balanceCard.gone()
            } else {

                if (bankCard != null) {
                    // The main label shows only when the card is the selected one.
                    dataBinding.tvMain.isVisible = bankCard.isSelected
                    val cardIconId = bankCard.getPaymentSystemImageResource(requireContext())

                    dataBinding.ivBankCard.setImageResource(cardIconId)

                    dataBinding.tvCardNumber.text = bankCard.number.hideCardNumber()
                    dataBinding.tvBank.text = bankCard.bankName
                    dataBinding.tvCountry.text = bankCard.country
                } else {
                    dataBinding.balanceCard.gone()
                }
            }
        }

        // Splitting on a single space, "0.5 USDT" gives "0.5" and "USDT". A commission without a
        // space makes the index 1 lookup below throw.
        val commissionTexts = commission.split(" ")
        dataBinding.tvCommissionValue.setDecimalText("${commissionTexts[0].stripTrailingZeros(4)} ${commissionTexts[1]}")
        dataBinding.tvTokenAmount.setDecimalText("${amountToPay.stripTrailingZeros(4)} $tokenSymbol")

        // The exchange rate is shown exactly as received, with no trimming.
        dataBinding.tvExchangeRate.text = exchangeRate

        dataBinding.btnConfirm.setOnClickListener {
            dismiss()
        }
        // The callback runs only here for non-virtual withdrawals. For virtual cards this button
        // is hidden, so onDismiss is the only trigger and the callback cannot fire twice.
        dataBinding.btnOrderList.setOnClickListener {
            dismiss()
            doOnConfirm?.invoke()
        }
    }

    /**
     * Any dismissal, whether by the confirm button, a swipe or back, counts as confirmation for a
     * virtual card.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (fiatSymbol == "virtual_card") {
            doOnConfirm?.invoke()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            commission: String,
            exchangeRate: String,
            amountToPay: String,
            amountToReceive: String,
            fiatSymbol: String,
            tokenSymbol: String,
            bankCard: NewBankCard?,
            trcWallet: String? = null,
            confirm: () -> Unit
        ) {
            FiatWithdrawSuccessBottomSheet(
                commission,
                exchangeRate,
                amountToPay,
                amountToReceive,
                fiatSymbol,
                tokenSymbol,
                bankCard,
                trcWallet
            ).apply {
                // The callback is assigned before show, so it is already in place when the view is
                // created and any button can be tapped.
                doOnConfirm = confirm
            }.show(
                fragmentManager,
                "FiatWithdrawSuccessBottomSheet"
            )
        }
    }
}
