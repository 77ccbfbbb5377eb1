/*
 * Shows the details of one QR payment in a bottom sheet. The sheet binds its layout, then fills in
 * the merchant, the fiat and token amounts and a formatted date from the QrPaymentItem passed to
 * the constructor. If the payment did not succeed, it switches the same layout into an error
 * state. Callers open it through the companion show; the close button dismisses it, and in the
 * error state the support button opens a browser.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.data.remote.model.fiat.QrPaymentItem
import online.landanor.app.databinding.BottomSheetQrPaymentInfoBinding
import online.landanor.app.extension.fullyExpand
import online.landanor.app.extension.gone
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import org.koin.android.ext.android.inject

class QrPaymentInfoBottomSheet(private val paymentItem: QrPaymentItem) : BaseBottomSheet() {
    private lateinit var binding: BottomSheetQrPaymentInfoBinding
    private val settingsManager: SettingsManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view passed in is bound rather than inflated again; a null binding throws here.
        binding = DataBindingUtil.bind<BottomSheetQrPaymentInfoBinding>(view)!!
        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The fiat amount gets a ruble sign appended and is passed 2 for stripTrailingZeros, while
        // the token amount is passed 5.
        val amountInRubles = "${paymentItem.amount.stripTrailingZeros(2)} ₽"
        val amountInUsdt = paymentItem.paymentAmount.stripTrailingZeros(5)

        binding.apply {
            tvMerchantName.text = paymentItem.merchantName
            tvAmountInFiat2.text = amountInRubles
            tvAmountInToken2.setDecimalText(amountInUsdt)

            // createdAt must be a parseable ISO string, because a null result from
            // parseIsoToMillis throws here.
            val createdAt = DateFormatter.parseIsoToMillis(paymentItem.createdAt)!!
            // The text is the date in CARD_TRANSACTION_DATE, then the common_year string, then the
            // time in TRANSACTION_TIME, joined by spaces.
            tvPaymentDate.text = "${DateFormatter.convertMillis(createdAt, DatePattern.CARD_TRANSACTION_DATE)} ${getString(R.string.common_year)} ${
                DateFormatter.convertMillis(
                    createdAt,
                    DatePattern.TRANSACTION_TIME
                )
            }"

            // Any status other than exactly "SUCCESS" triggers the error layout, and the
            // comparison is case-sensitive. That layout hides the paid label, fiat amount and
            // merchant name and shows the error text and support button. On success the layout
            // keeps its default visibility.
            if (paymentItem.status != "SUCCESS") {
                tvStatusPaid.gone()
                tvStatusError.visible()
                tvAmountInFiat2.gone()
                ivStatus.setImageResource(R.drawable.ic_qr_payment_error)

                tvMerchantName.gone()

                tvErrorDescription2.visible()
                btnWriteToSupport.visible()
            }
        }

        // The listener is set in both cases, but the button is only made visible in the failure
        // branch above.
        binding.btnWriteToSupport.setOnClickListener {
            activity?.openBrowser(settingsManager.supportUrl)
        }

        fullyExpand()
    }

    override fun getLayoutResId() = R.layout.bottom_sheet_qr_payment_info

    companion object {
        /**
         * The tag is the class name, so a fragment manager lookup by that string finds the shown
         * sheet.
         */
        fun show(fragmentManager: FragmentManager, paymentItem: QrPaymentItem) {
            QrPaymentInfoBottomSheet(paymentItem).show(
                fragmentManager,
                "QrPaymentInfoBottomSheet"
            )
        }
    }
}
