/*
 * Lists wallet transactions grouped under date headers, taking a flat list in which
 * TransactionHeader and TransactionItem entries are interleaved in display order. getItemViewType
 * maps each entry to TYPE_HEADER or TYPE_CONTENT, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder casts the entry back and binds it. Content rows work out the direction of
 * the transaction against username and show the counterparty, replacing it with a favorite's name
 * when one matches. Taps on the name views copy the account, and a tap on the whole row goes to
 * the listener.
 */
package online.landanor.app.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.R
import online.landanor.app.data.db.model.EosTransaction
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.databinding.ItemTransactionBinding
import online.landanor.app.databinding.ItemTransactionHeaderBinding
import online.landanor.app.extension.copyToClipboard
import online.landanor.app.extension.gone
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern

class TransactionAdapter(
    private val actions: List<TransactionDataItem>,
    private val favorites: List<Favorite>,
    private val username: String,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two view-type ids only need to differ from each other; any other id reaching
     * onCreateViewHolder throws IllegalArgumentException.
     */
    private val TYPE_HEADER = 1
    private val TYPE_CONTENT = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_header, parent, false)
                TransactionHeaderViewHolder(view)
            }

            TYPE_CONTENT -> {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_transaction, parent, false)
                TransactionViewHolder(view)
            }

            else -> {
                throw IllegalArgumentException("Unsupported view type $viewType")
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TransactionHeaderViewHolder) {
            // The safe cast yields null when the entry at this position is not a header, and the
            // holder is then left unbound instead of throwing.
            val transactionHeader = actions[position] as? TransactionDataItem.TransactionHeader
            transactionHeader?.let {
                holder.onBind(transactionHeader.date)
            }
        } else if (holder is TransactionViewHolder) {
            val transactionItem = actions[position] as? TransactionDataItem.TransactionItem
            transactionItem?.let {
                holder.onBind(favorites, transactionItem.transaction, username, listener)
            }
        }


    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while these two cases cover every
        // TransactionDataItem subtype; a new subtype fails compilation here until it is handled.
        return when (actions[position]) {
            is TransactionDataItem.TransactionHeader -> TYPE_HEADER
            is TransactionDataItem.TransactionItem -> TYPE_CONTENT
        }
    }

    override fun getItemCount(): Int {
        return actions.size
    }

    interface OnItemClickListener {
        fun onItemClick(transaction: EosTransaction)
    }

    class TransactionHeaderViewHolder(itemView: View) : BindingViewHolder<ItemTransactionHeaderBinding>(itemView) {

        fun onBind(date: String) {
            // The header text is the date followed by a space and the common_year string.
            binding.date = date + " " + itemView.context.getString(R.string.common_year)

        }
    }

    class TransactionViewHolder(itemView: View) : BindingViewHolder<ItemTransactionBinding>(itemView) {


        fun onBind(
            favorites: List<Favorite>,
            transaction: EosTransaction,
            username: String,
            listener: OnItemClickListener
        ) {

            // A row counts as outgoing when the sender is the user or the amount has a leading
            // minus. With username "me", from "x" and amount "-1.0", the row is outgoing, shows
            // the to account and uses input_text. With from "x" and amount "1.0", the row is
            // incoming and shows x in dark_text.
            val isOutgoing = transaction.from == username || transaction.amount.startsWith("-")
            val color = if (isOutgoing) R.color.input_text else R.color.dark_text
            val account = if (isOutgoing) transaction.to else transaction.from

            with(binding) {
                actionName.text = account

                // These defaults are reapplied on every bind because a recycled holder may still
                // carry the favorite layout of a previous row.
                btnCopy.visible()
                containerFavoriteAccount.gone()

                //copy action
                val copyAccount = {
                    itemView.context.copyToClipboard(
                        account,
                        R.string.nickname_copied,
                        false
                    )
                }

                accountNameCopy.setOnClickListener {
                    copyAccount()
                }
                accountName.setOnClickListener {
                    copyAccount()
                }
                // actionName gets the copy listener here so that the favorite branch below can
                // clear it; moving this after that branch would leave favorite names copyable.
                actionName.setOnClickListener {
                    copyAccount()
                }
                btnCopy.setOnClickListener {
                    copyAccount()
                }
                actionName.isClickable = true


                // Only the first favorite with a matching eosAccount is used, and only if its name
                // is not blank. In that case the name replaces the account in actionName, the raw
                // account moves to accountName, and copying stays available through accountName
                // and accountNameCopy while btnCopy is hidden.
                favorites.find {
                    it.eosAccount == account
                }?.let { favorite ->
                    if (favorite.name.isNotBlank()) {
                        containerFavoriteAccount.visible()
                        btnCopy.gone()
                        actionName.text = favorite.name
                        accountName.text = favorite.eosAccount
                        actionName.setOnClickListener(null)
                        actionName.isClickable = false
                    }
                }

                actionCount.setTextColor(itemView.context.getColor(color))
                actionCount.setDecimalText(transaction.amountSigned(isOutgoing), 16)

                actionTime.text =
                    DateFormatter.convertMillis(transaction.timestamp, DatePattern.TRANSACTION_NEW_TIME)

                // A tap on the row itself reports the whole transaction to the listener.
                itemView.setOnClickListener {
                    listener.onItemClick(transaction)
                }
            }

        }
    }
}
