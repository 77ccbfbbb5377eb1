/*
 * Shows QR payments in a RecyclerView as date header rows followed by payment rows, and supplies
 * the sticky-header callbacks that TransactionItemDecoration calls while drawing. getItemViewType
 * picks the view type for each item, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the item back to the subtype that view type implies. Tapping a payment
 * row opens QrPaymentInfoBottomSheet through the fragmentManager passed in. The decoration asks
 * this adapter for a header position, a layout and the header text, so header rows and the
 * floating header show the same date-plus-year text.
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
import online.landanor.app.data.remote.model.fiat.QrPaymentItem
import online.landanor.app.databinding.ItemCardTransactionBinding
import online.landanor.app.databinding.ItemCardTransactionDateBinding
import online.landanor.app.extension.format
import online.landanor.app.extension.gone
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.ui.fiat.dialog.QrPaymentInfoBottomSheet
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern

/**
 * actions is read by position and never changed here, so whoever changes the list must also notify
 * the adapter.
 */
class QrPaymentsAdapter(private val actions: List<QrPaymentDataItem>, private val fragmentManager: FragmentManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    TransactionItemDecoration.StickyListener {

    /**
     * These view-type codes must match between getItemViewType and onCreateViewHolder; any other
     * code makes onCreateViewHolder throw.
     */
    private val TYPE_DATE = 1
    private val TYPE_CONTENT = 2

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DATE -> {
                val view =
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_card_transaction_date, viewGroup, false)
                TransactionDateViewHolder(view)
            }
            TYPE_CONTENT -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_card_transaction, viewGroup, false)
                TransactionViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unsupported view type $viewType")
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is TransactionDateViewHolder) {
            val dateItem = actions[position] as QrPaymentDataItem.TransactionHeader
            viewHolder.onBind(dateItem.date)
        } else if (viewHolder is TransactionViewHolder) {
            // At position 0 this asks about -1, which isHeader treats as a header, so the first
            // row also gets zero top padding.
            val isPreviousHeader = isHeader(position - 1)
            val transactionItem = (actions[position] as QrPaymentDataItem.TransactionItem)
            viewHolder.onBind(transactionItem.transaction, isPreviousHeader)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (actions[position]) {
            is QrPaymentDataItem.TransactionHeader -> TYPE_DATE
            is QrPaymentDataItem.TransactionItem -> TYPE_CONTENT
        }
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    /**
     * Walks back from itemPosition and returns the first header it finds while the index stays
     * above 1, or 0 if it finds none. For example, an item at 5 under a header at 2 checks 5, 4, 3
     * and 2 and returns 2, while an item at 1 never enters the loop and gets 0.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var headerPosition = 0
        var currentPosition = itemPosition
        while (currentPosition > 1) {
            if (this.isHeader(currentPosition)) {
                headerPosition = currentPosition
                break
            }
            currentPosition -= 1
        }
        return headerPosition
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        // With an empty list there is nothing to index, so the header view keeps its inflated
        // text.
        if (actions.isEmpty()) return

        // The cast assumes headerPosition is a header row.
        val dateItem = (actions[headerPosition] as QrPaymentDataItem.TransactionHeader)
        val tvHeaderDate = header.findViewById<TextView>(R.id.tvHeaderDate)
        tvHeaderDate.text = dateItem.date + " " + header.context.getString(R.string.common_year)
    }

    // Positions before the start of the list count as a header
    override fun isHeader(itemPosition: Int) = itemPosition < 0 || getItemViewType(itemPosition) == TYPE_DATE

    /**
     * Uses the same layout as the in-list date rows, so the floating copy looks like the row it
     * stands for.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.item_card_transaction_date
    }

    class TransactionDateViewHolder(itemView: View) : BindingViewHolder<ItemCardTransactionDateBinding>(itemView) {

        fun onBind(date: String) {
            binding.tvHeaderDate.text = date + " " + itemView.context.getString(R.string.common_year)
        }
    }

    /**
     * This holder is inner so that the click listener can reach the adapter's fragmentManager.
     */
    inner class TransactionViewHolder(itemView: View) : BindingViewHolder<ItemCardTransactionBinding>(itemView) {

        fun onBind(transaction: QrPaymentItem, isPreviousHeader: Boolean) {
            // Rows right under a header get no top padding and all others get the default margin.
            // Only the top padding changes; the other sides are read back unchanged.
            val margin = if (isPreviousHeader) R.dimen.zero else R.dimen.default_item_margin
            binding.container.setPadding(
                binding.container.paddingLeft,
                itemView.resources.getDimension(margin).toInt(),
                binding.container.paddingRight,
                binding.container.paddingBottom
            )

            // The listener captures the transaction from this bind, so rebinding a recycled holder
            // replaces it.
            binding.container.setOnClickListener {
                QrPaymentInfoBottomSheet.show(fragmentManager, transaction)
            }

            // Reset first so that a recycled holder doesn't show the error icon left over from an
            // earlier failed row.
            binding.ivTransactionStatus.gone()

            // Only the exact status SUCCESS counts as success. Any other value is shown in brick
            // colour with the send-error message and icon.
            if (transaction.status == "SUCCESS") {
                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvTransactionStatus.context, R.color.coal))
                binding.tvTransactionStatus.setTextColor(ContextCompat.getColor(binding.tvTransactionStatus.context, R.color.tertiary))
                binding.tvTransactionStatus.setText(R.string.transaction_success)
                binding.ivTransactionStatus.gone()
            } else {
                binding.ivTransactionStatus.setImageResource(R.drawable.ic_card_transaction_error)
                binding.ivTransactionStatus.visible()
                binding.tvAmount.setTextColor(ContextCompat.getColor(binding.tvTransactionStatus.context, R.color.brick))
                binding.tvTransactionStatus.setTextColor(ContextCompat.getColor(binding.tvTransactionStatus.context, R.color.brick))
                binding.tvTransactionStatus.setText(R.string.message_send_error)
            }

            // Every QR payment uses the expense icon, whatever its status.
            binding.ivTransactionType.setImageResource(R.drawable.ic_transaction_expense)

            binding.tvTransactionDetails.text =
                transaction.merchantName
            // When createdAt can't be parsed, tvTime is not set on this bind.
            DateFormatter.parseIsoToMillis(transaction.createdAt)?.let {
                binding.tvTime.text = DateFormatter.convertMillis(it, DatePattern.TRANSACTION_TIME)
            }

            binding.tvAmount.setDecimalText(transaction.amount.toBigDecimalOrNull()?.format(2)+" ₽")
        }
    }
}
