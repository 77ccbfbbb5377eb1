/*
 * A RecyclerView adapter that shows limit orders as rows, with each row's two tokens looked up
 * through the wallet view model. The adapter holds a list it mutates in place: setOrders swaps the
 * contents and asks for a full rebind. On each bind both tokens are resolved first. If either
 * lookup fails, the row collapses to zero height and loses its cancel listener. Otherwise the row
 * is restored and filled with date, amounts, rate and status-specific views, and the cancel button
 * passes the bound order to the caller's callback.
 */
package online.landanor.app.ui.swap

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import kotlin.text.capitalize

import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.LimitOrder
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.ItemLimitOrderBinding
import online.landanor.app.extension.formatDisplay
import online.landanor.app.extension.gone
import online.landanor.app.extension.setLowWidthText
import online.landanor.app.extension.stripTrailingZeros
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.ui.wallet.WalletViewModel
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.toDoubleOrZero

/**
 * The list passed in is the same object that setOrders clears and refills, so any other holder of
 * that reference sees those changes.
 */
class LimitOrdersAdapter(
    private val items: ArrayList<LimitOrder>,
    private val walletViewModel: WalletViewModel,
    private val onCancelClick: (LimitOrder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_limit_order, parent, false)
        )
    }

    /**
     * The safe cast skips holders of other types, though onCreateViewHolder only ever creates
     * ViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.onBind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Set all orders to the adapter
     * @param orders - the list of orders
     */
    fun setOrders(orders: ArrayList<LimitOrder>) {
        items.clear()
        items.addAll(orders)
        // Every visible row is rebound, with no per-item diffing.
        notifyDataSetChanged()
    }

    /**
     * View holder
     */
    inner class ViewHolder(itemView: View) : BindingViewHolder<ItemLimitOrderBinding>(itemView) {

        fun onBind(item: LimitOrder) {
            //get token and all data
            val tokenSend: Token = walletViewModel.searchTokenInAllAvailableTokens(item.tokenSend) ?: return hideRow()
            val tokenReceive: Token = walletViewModel.searchTokenInAllAvailableTokens(item.tokenReceived) ?: return hideRow()
            // Recycled holders may have been collapsed by hideRow for an earlier item, so
            // visibility and height are restored before filling.
            itemView.visible()
            itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            val precisionSend = tokenSend.precision
            val precisionReceive = tokenReceive.precision
            val displayDateCreate = DateFormatter.convertMillis(item.created, DatePattern.ORDER_DATE)
            with(binding) {
                tvOrderDate.text = displayDateCreate
                // These defaults are reset on every bind because holders are reused, and the
                // status branches below then switch progress views back on.
                btnCancel.visible()
                containerProgress.gone()
                progressVolume.gone()
                //set progress
                tvOrderProgress.text = itemView.context.getString(R.string.template_progress, item.progress.stripTrailingZeros(2))
                //set icons of tokens
                tokenSend.loadTokenIconToImageView(ivTokenSend)
                tokenSend.loadTokenIconToImageView(ivTokenSend1)
                tokenReceive.loadTokenIconToImageView(ivTokenReceive)
                tokenReceive.loadTokenIconToImageView(ivTokenReceive1)

                //set amounts and tokens
                tvTokenSendSymbol.text = item.tokenSend
                tvTokenReceiveSymbol.text = item.tokenReceived
                tvAmountSendProgress.setLowWidthText(item.amountSend.formatDisplay(precisionSend))
                tvAmountReceiveProgress.setLowWidthText(item.amountReceived.formatDisplay(precisionReceive))
                // The amount left is the initial amount parsed as a double minus the filled
                // amount, e.g. initial "10" and amountSend 4 give 6.
                val amountSendLeft = item.amountSendInitial.toDoubleOrZero() - item.amountSend
                val amountReceiveLeft = item.amountReceiveInitial.toDoubleOrZero() - item.amountReceived
                tvAmountSendLeft.setLowWidthText(amountSendLeft.formatDisplay(precisionSend))
                tvAmountReceiveLeft.setLowWidthText(amountReceiveLeft.formatDisplay(precisionReceive))

                //set progress
                progressVolume.progress = item.progress.toInt()

                // Set exchange rate
                val exchangeRate = "1 ${item.tokenSend} = ${item.exchangeRate.stripTrailingZeros(precisionReceive)} ${item.tokenReceived}"
                tvExchangeRate.text = exchangeRate

                // Change UI based on status
                when (item.status) {
                    "IN_PROGRESS" -> {
                        // In progress, the totals show the initial amounts and the progress bar
                        // and its container are shown.
                        tvAmountSend.setLowWidthText(item.amountSendInitial.stripTrailingZeros(precisionSend))
                        tvAmountReceived.setLowWidthText(item.amountReceiveInitial.stripTrailingZeros(precisionReceive))
                        ivOrderStatus.setImageResource(R.drawable.ic_fiat_order_in_progress)
                        tvOrderStatus.text = itemView.context.getString(R.string.in_progress).capitalize()
                        btnCancel.visible()
                        containerProgress.visible()
                        progressVolume.visible()
                    }
                    "DONE" -> {
                        //set progress
                        tvOrderProgress.text = itemView.context.getString(R.string.template_progress, "100")
                        //set icon and text status
                        ivOrderStatus.setImageResource(R.drawable.ic_fiat_order_success)
                        // For DONE, the progress text was overwritten with 100 just above,
                        // whatever item.progress holds.
                        tvOrderStatus.text = itemView.context.getString(R.string.finished).capitalize()
                        btnCancel.gone()
                        tvAmountSend.setLowWidthText(item.amountSendInitial.stripTrailingZeros(precisionSend))
                        tvAmountReceived.setLowWidthText(item.amountReceiveInitial.stripTrailingZeros(precisionReceive))
                    }
                    "CANCELLED" -> {
                        // A cancelled order shows the filled amounts rather than the initial ones.
                        tvAmountSend.setLowWidthText(item.amountSend.stripTrailingZeros(precisionSend))
                        tvAmountReceived.setLowWidthText(item.amountReceived.stripTrailingZeros(precisionReceive))
                        //set icon and text status
                        ivOrderStatus.setImageResource(R.drawable.ic_fiat_order_error)
                        tvOrderStatus.text = itemView.context.getString(R.string.cancelled).capitalize()
                        btnCancel.gone()
                    }
                }

                //cancel btn
                btnCancel.setOnClickListener {
                    // The listener is replaced on each bind, so it always refers to the item
                    // currently bound.
                    onCancelClick(item)
                }
            }
        }

        /**
         * Clearing the listener stops a hidden recycled row from cancelling the order it showed
         * before, and the zero height removes the gap the row would otherwise leave.
         */
        private fun hideRow() {
            binding.btnCancel.setOnClickListener(null)
            itemView.gone()
            itemView.layoutParams.height = 0
        }
    }
}
