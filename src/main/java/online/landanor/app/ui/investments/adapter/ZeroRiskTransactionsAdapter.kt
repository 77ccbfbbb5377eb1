/*
 * Lists one token's transactions with the zero-risk contract, with date headers mixed in, from a
 * prebuilt TransactionItem list. getItemViewType maps each item's subtype to a view type constant,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder then casts the item back
 * and hands it to that holder's onBind. The token passed in supplies precision, symbol and USD
 * pricing for every row, and the contract name is looked up once per adapter to classify deposits.
 */
package online.landanor.app.ui.investments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.db.model.EosTransaction
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.ItemTransactionDateBinding
import online.landanor.app.databinding.ItemZeroRiskTransactionBinding
import online.landanor.app.extension.formatAmount
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.toDecimal
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern

class ZeroRiskTransactionsAdapter(
    private val token: Token,
    private val actions: List<TransactionItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TYPE_DATE = 1
    private val TYPE_CONTENT = 2
    /**
     * Looked up once at construction, so every content row compares transaction.to against the
     * same value.
     */
    private val zeroRiskContract: String = HostManager.getContractName(Contract.ZERO_RISK)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_DATE -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_date, parent, false)
                return TransactionDateViewHolder(itemView)
            }
            TYPE_CONTENT -> {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_zero_risk_transaction, parent, false)
                return TransactionViewHolder(itemView)
            }
            else -> throw IllegalArgumentException("Unsupported view type $viewType")
        }
    }

    /**
     * Declared inner so that onBind can read the adapter's token and zeroRiskContract. The date
     * holder needs neither, so it stays nested.
     */
    inner class TransactionViewHolder(private val view: View) : BindingViewHolder<ItemZeroRiskTransactionBinding>(view) {

        fun onBind(transaction: EosTransaction) {
            val context = view.context
            // A row counts as a deposit when funds go to the zero-risk contract or the amount text
            // starts with a minus sign. Anything else is shown as a withdrawal.
            val isDeposit = transaction.to == zeroRiskContract || transaction.amount.startsWith("-")

            // Set the icon, text color, and action name based on whether it's a deposit or withdrawal
            binding.ivTransactionType.setImageResource(if (isDeposit) R.drawable.ic_transaction_deposit else R.drawable.ic_transaction_withdraw)
            binding.tvAmount.setTextColor(if (isDeposit) ContextCompat.getColor(context, R.color.income_color) else ContextCompat.getColor(context, R.color.dry_granite))
            binding.tvActionName.text = context.getString(if (isDeposit) R.string.common_add_deposit else R.string.common_withdraw_deposit)

            // Set the formatted transaction time and amount
            binding.tvTransactionTime.text = DateFormatter.convertMillis(transaction.timestamp, DatePattern.TRANSACTION_NEW_TIME)
            // abs() strips the sign, so direction shows only through icon, colour and label; "-5"
            // renders as 5 at the token's precision, followed by its symbol.
            binding.tvAmount.setDecimalText("${transaction.amount.toDecimal().abs().formatAmount(token.precision)} ${token.symbol}")
            binding.tvAmountInUSD.text = token.getPriceInUSDString(transaction.amount.toDecimal().abs())
        }
    }

    class TransactionDateViewHolder(view: View) : BindingViewHolder<ItemTransactionDateBinding>(view) {

        fun onBind(date: String) {
            // The header is the stored date followed by the localized year word.
            binding.tvDate.text = "${date} " + itemView.context.getString(R.string.common_year)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TransactionDateViewHolder) {
            // With safe casts, an item whose subtype doesn't match the holder leaves the row
            // unbound instead of throwing.
            val dateItem = actions[position] as? TransactionItem.DateItem
            dateItem?.let { holder.onBind(it.date) }
        } else if (holder is TransactionViewHolder) {
            val contentItem = actions[position] as? TransactionItem.ContentItem
            contentItem?.let { holder.onBind(it.transaction) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because TransactionItem is sealed. Adding a subtype stops this
        // from compiling until the subtype gets a view type.
        return when (actions[position]) {
            is TransactionItem.DateItem -> TYPE_DATE
            is TransactionItem.ContentItem -> TYPE_CONTENT
        }
    }

    override fun getItemCount() = actions.size
}
