/*
 * Displays card transactions as one flat list in which TransactionHeader entries (dates) sit
 * between TransactionItem entries, and getItemViewType picks the holder from each entry's type.
 * The adapter also acts as a TransactionItemDecoration.StickyListener, so the decoration can ask
 * it which header rules a position and have it fill a sticky header view. Transaction rows take
 * their color and icon from direction, subtype and status, and a tap opens
 * TransactionDetailsBottomSheet through the supplied fragmentManager. When isFullDate is true,
 * rows print a full date plus time and bindHeaderData leaves the sticky header untouched.
 */
package online.landanor.app.ui.fiat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.CardTransaction
import online.landanor.app.databinding.ItemCardTransactionBinding
import online.landanor.app.databinding.ItemCardTransactionDateBinding
import online.landanor.app.extension.format
import online.landanor.app.extension.gone
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.ui.fiat.dialog.TransactionDetailsBottomSheet
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern

class CardTransactionsAdapter(
    private val actions: List<TransactionDataItem>,
    private val isFullDate: Boolean = false,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TransactionItemDecoration.StickyListener {

    companion object {
        private const val TYPE_DATE = 1
        private const val TYPE_CONTENT = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_DATE -> TransactionDateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_transaction_date, parent, false))
        TYPE_CONTENT -> TransactionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_card_transaction, parent, false))
        else -> throw IllegalArgumentException("Unsupported view type $viewType")
    }

    /**
     * The casts below hold because getItemViewType chose the holder type from the same entry's
     * class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TransactionDateViewHolder -> (actions[position] as TransactionDataItem.TransactionHeader)
                .also { holder.onBind(it.date) }
            is TransactionViewHolder -> isHeader(position - 1).let { isPreviousHeader ->
                (actions[position] as TransactionDataItem.TransactionItem).also { holder.onBind(it.transaction, isPreviousHeader) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int = when (actions[position]) {
        is TransactionDataItem.TransactionHeader -> TYPE_DATE
        is TransactionDataItem.TransactionItem -> TYPE_CONTENT
    }

    override fun getItemCount(): Int = actions.size

    /**
     * Walks backwards from itemPosition and returns the first header found, which can be the item
     * itself. Positions 0 and 1 are never checked; the fallback is 0. Example: with headers at 0
     * and 3, item 5 checks 5, 4 and 3 and returns 3, while item 2 checks only 2 and returns 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var pos = itemPosition
        while (pos > 1) {
            if (isHeader(pos)) {
                return pos
            }
            pos--
        }
        return 0
    }

    /**
     * headerPosition must point at a TransactionHeader, otherwise the cast throws
     * ClassCastException. The text follows the same "date + year word" format as
     * TransactionDateViewHolder.
     */
    override fun bindHeaderData(header: View, headerPosition: Int) {
        if (actions.isEmpty() || isFullDate) return
        with((actions[headerPosition] as TransactionDataItem.TransactionHeader)) {
            header.findViewById<TextView>(R.id.tvHeaderDate).text =
                date + " " + header.context.getString(R.string.common_year)
        }
    }

    /**
     * Negative positions count as headers, which lets onBindViewHolder ask about the row before
     * position 0 without an index error.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return if (itemPosition >= 0) {
            getItemViewType(itemPosition) == TYPE_DATE
        } else {
            true
        }
    }

    /**
     * Every sticky header uses the date row layout, which is why bindHeaderData can look up
     * tvHeaderDate in it.
     */
    override fun getHeaderLayout(headerPosition: Int): Int = R.layout.item_card_transaction_date

    inner class TransactionViewHolder(view: View) : BindingViewHolder<ItemCardTransactionBinding>(view) {

        /**
         * Colors are resolved once when the holder is created, not on every bind.
         */
        private val incomeColor = ContextCompat.getColor(itemView.context, R.color.income_color)
        private val expenseColor = ContextCompat.getColor(itemView.context, R.color.coal)
        private val errorColor = ContextCompat.getColor(itemView.context, R.color.brick)
        private val secondaryTextColor = ContextCompat.getColor(itemView.context, R.color.tertiary)

        fun onBind(transaction: CardTransaction, isPreviousHeader: Boolean) {

            // Only the top padding changes: it is zero directly under a header and
            // default_item_margin otherwise.
            binding.container.setPadding(
                binding.container.paddingLeft,
                itemView.resources.getDimension(if (isPreviousHeader) R.dimen.zero else R.dimen.default_item_margin).toInt(),
                binding.container.paddingRight,
                binding.container.paddingBottom
            )
            transaction.run {
                val isExpense = isExpense
                // The amount color is set on every bind before the error branch may override it,
                // so recycled rows don't keep an error color.
                binding.tvAmount.setTextColor(if (isExpense) expenseColor else incomeColor)
                binding.ivTransactionType.setImageResource(
                    if (isExpense) R.drawable.ic_card_transaction_expense
                    else R.drawable.ic_card_transaction_income
                )
                // The subtype icon replaces the direction icon only for CASH_WITHDRAWAL and
                // REFUND; any other subtype keeps the expense or income icon.
                when (subtype) {
                    "CASH_WITHDRAWAL" -> binding.ivTransactionType.setImageResource(R.drawable.ic_card_transaction_cash)
                    "REFUND" -> binding.ivTransactionType.setImageResource(R.drawable.ic_card_transaction_refund)
                }
                // The status text color is reset here for the same recycling reason.
                binding.tvTransactionStatus.setTextColor(secondaryTextColor)
                // In-progress is checked first, so it takes precedence over isError() if both are
                // true.
                when {
                    isTransactionInProgress() -> {
                        binding.ivTransactionStatus.setImageResource(R.drawable.ic_card_transaction_in_progress)
                        binding.ivTransactionStatus.visible()
                    }
                    isError() -> {
                        binding.tvTransactionStatus.setTextColor(errorColor)
                        binding.tvAmount.setTextColor(errorColor)
                        binding.ivTransactionStatus.setImageResource(
                            if (isCanceled()) R.drawable.ic_card_transaction_canceled
                            else R.drawable.ic_card_transaction_error
                        )
                        binding.ivTransactionStatus.visible()
                    }
                    else -> {
                        binding.ivTransactionStatus.gone()
                    }
                }
                binding.tvTransactionDetails.text = detail
                binding.tvTransactionStatus.text = getStatusString(itemView.context)
                if (isFullDate) {
                    // Full-date mode prints the CARD_TRANSACTION_DATE part, the localized year
                    // word, then the time.
                    binding.tvTime.text = "${DateFormatter.convertMillis(timestamp, DatePattern.CARD_TRANSACTION_DATE)} ${itemView.context.getString(R.string.common_year)} ${DateFormatter.convertMillis(timestamp, DatePattern.TRANSACTION_TIME)}"
                } else {
                    binding.tvTime.text = DateFormatter.convertMillis(timestamp, DatePattern.TRANSACTION_TIME)
                }
                // The amount string is parsed to BigDecimal, formatted with two-digit precision by
                // the format extension, and prefixed with a dollar sign.
                binding.tvAmount.setDecimalText("$" + amount.toBigDecimalOrNull()?.format(2))
            }

            binding.container.setOnClickListener {
                TransactionDetailsBottomSheet.show(fragmentManager, transaction)
            }
        }
    }

    /**
     * This holder is not inner because it reads no adapter state.
     */
    class TransactionDateViewHolder(view: View) : BindingViewHolder<ItemCardTransactionDateBinding>(view) {

        fun onBind(date: String) {
            binding.tvHeaderDate.text = "$date ${itemView.context.getString(R.string.common_year)}"
        }
    }
}
