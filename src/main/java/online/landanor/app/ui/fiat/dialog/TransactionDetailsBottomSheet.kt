/*
 * Displays the details of one card transaction in a bottom sheet. The companion show() builds the
 * sheet around a CardTransaction passed through the constructor and attaches it to the given
 * FragmentManager under a fixed tag. onViewCreated then binds the inflated layout and fills the
 * title, status, date-time and amount views from that transaction.
 */
package online.landanor.app.ui.fiat.dialog

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.CardTransaction
import online.landanor.app.databinding.BottomSheetTransactionDetailsBinding
import online.landanor.app.extension.format
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BaseBottomSheet
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern

class TransactionDetailsBottomSheet(
    private val transaction: CardTransaction,
) : BaseBottomSheet() {
    companion object {
        fun show(
            fragmentManager: FragmentManager,
            transaction: CardTransaction,
        ) {
            val bottomSheet = TransactionDetailsBottomSheet(transaction)
            bottomSheet.show(fragmentManager, "TransactionDetailsBottomSheet")
        }
    }

    override fun getLayoutResId(): Int {
            return R.layout.bottom_sheet_transaction_details
        }

    /**
     * Set only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheetTransactionDetailsBinding

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The layout from getLayoutResId must be a data binding layout, because bind returns null
        // otherwise and the !! then throws.
        binding = DataBindingUtil.bind(view)!!

        binding.tvTitle.text = transaction.detail
        binding.tvStatus.text = transaction.getStatusString(requireContext())
        // Both date and time come from the same timestamp, joined as date, the common_year string
        // and time with single spaces between them.
        binding.tvDateTime.text =
            "${DateFormatter.convertMillis(transaction.timestamp, DatePattern.CARD_TRANSACTION_DATE)}" +
                " ${getString(R.string.common_year)}" +
                " ${DateFormatter.convertMillis(transaction.timestamp, DatePattern.TRANSACTION_TIME)}"
        // Expenses are shown with a leading minus sign
        val sign = if (transaction.isExpense) "- " else ""
        // The amount string is parsed to BigDecimal and passed through format(2). An expense
        // therefore reads as "- " followed by that formatted value, while any other transaction
        // shows the bare value.
        binding.tvAmount.setDecimalText(
            "$sign${transaction.amount.toBigDecimalOrNull()?.format(2)}",
            16,
        )
    }
}
