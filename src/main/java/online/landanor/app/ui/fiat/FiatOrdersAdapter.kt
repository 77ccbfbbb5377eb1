/*
 * Shows fiat exchange orders, deposits and withdrawals, as cards in a RecyclerView. The adapter
 * inflates one layout per row and passes each ExchangeInfo to the inner holder. The holder hides
 * its optional views, then fills amounts, date and order number, then picks icons by direction. It
 * then sets labels, visibility and the status icon from the status string. Card taps go to the
 * onClick callback, while failed or cancelled orders offer a button that opens the support URL
 * from SettingsManager.
 */
package online.landanor.app.ui.fiat

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import online.landanor.app.R
import online.landanor.app.business.manager.SettingsManager
import online.landanor.app.data.remote.model.fiat.ExchangeInfo
import online.landanor.app.databinding.ItemFiatOrderBinding
import online.landanor.app.extension.getFiatCurrencyIcon
import online.landanor.app.extension.getTokenIconRes
import online.landanor.app.extension.gone
import online.landanor.app.extension.openBrowser
import online.landanor.app.extension.setDecimalText
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import online.landanor.app.util.formatAmount

import org.koin.java.KoinJavaComponent

/**
 * The adapter reads items only by index and size and keeps the caller's list, so a caller that
 * changes it must notify the adapter.
 */
class FiatOrdersAdapter(
    private val activity: Activity,
    private val items: ArrayList<ExchangeInfo>,
    private val onClick: (ExchangeInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Koin's inject is lazy, so SettingsManager is resolved on first access, which here happens
     * only when a support button is clicked.
     */
    private val settingsManager: SettingsManager by KoinJavaComponent.inject(SettingsManager::class.java)

    /**
     * viewType is ignored; every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        AccountViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fiat_order, parent, false)
        )

    /**
     * The safe cast leaves any other holder type unbound, though onCreateViewHolder only creates
     * AccountViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AccountViewHolder)?.onBind(items[position])
    }

    override fun getItemCount(): Int = items.size

    inner class AccountViewHolder(itemView: View) :
        BindingViewHolder<ItemFiatOrderBinding>(itemView) {

        fun onBind(item: ExchangeInfo) {
            with(binding) {
                // Holders are recycled, so the three optional views are hidden on every bind and
                // each status branch re-shows only what it needs.
                layoutValue2.gone()
                tvOrderDescription.gone()
                btnWriteToSupport.gone()

                // Both amounts pass through formatAmount(4) here, but the REFUNDED branch later
                // overwrites them with unformatted values.
                tvValue1Amount.setDecimalText("${item.input.amount.formatAmount(4)} ${item.input.name}")
                tvValue2Amount.setDecimalText("${item.output.amount.formatAmount(4)} ${item.output.name}")

                // Labels are reset on each bind because the EXPIRED, SUCCESS and REFUNDED branches
                // replace them.
                tvValue1Label.setText(R.string.order_you_paid)
                tvValue2Label.setText(R.string.paycash_you_receive)

                tvOrderDate.text =
                    DateFormatter.convertDate(
                        item.created,
                        DatePattern.INHERITANCE_BACKEND,
                        DatePattern.ORDER_DATE
                    )
                // Only the text before the first hyphen is shown; for example, id "a1b2-c3d4"
                // gives "# a1b2", and an id with no hyphen is shown whole.
                tvOrderNumber.text = "# ${item.id.split("-").first()}"

                // A withdrawal pays in a token and receives fiat; a deposit is the reverse, so the
                // icon lookups swap.
                if (item.isWithdraw) {
                    tvOrderType.text = activity.getString(R.string.common_withdraw)

                    // The !! assertions throw NullPointerException when a currency name is null.
                    ivValue1.setImageResource(item.input.name!!.getTokenIconRes(ivValue1))
                    ivValue2.setImageResource(item.output.name!!.getFiatCurrencyIcon())

                    // For a refund, the second row shows the amount paid in the input currency, so
                    // its icon switches to the input's.
                    if (item.status == "REFUNDED") {
                        ivValue2.setImageResource(item.input.name.getTokenIconRes(ivValue2))
                    }
                } else {
                    tvOrderType.text = activity.getString(R.string.common_deposit)

                    ivValue1.setImageResource(item.input.name!!.getFiatCurrencyIcon())
                    ivValue2.setImageResource(item.output.name!!.getTokenIconRes(ivValue2))

                    if (item.status == "REFUNDED") {
                        ivValue2.setImageResource(item.input.name.getFiatCurrencyIcon())
                    }
                }

                // Only the six in-progress statuses, SUCCESS and REFUNDED show the second value
                // row.
                when (item.status) {
                    "SENT",
                    "CREATED",
                    "FROZEN",
                    "PAID",
                    "MONEY_RECEIVED",
                    "SENDING" -> {
                        ivOrderStatus.setImageResource(R.drawable.ic_fiat_order_in_progress)
                        tvOrderStatus.setText(R.string.order_status_in_progress)

                        layoutValue2.visible()
                    }

                    "CANCELLED",
                    "FAILED" -> {
                        ivOrderStatus.setImageResource(R.drawable.ic_fiat_order_error)
                        tvOrderStatus.setText(R.string.common_error)

                        btnWriteToSupport.visible()
                        // The listener is set on each bind, replacing one left from a recycled
                        // row.
                        btnWriteToSupport.setOnClickListener {
                            activity.openBrowser(settingsManager.supportUrl)
                        }
                    }

                    "EXPIRED" -> {
                        ivOrderStatus.setImageResource(R.drawable.ic_fiat_order_expired)
                        tvOrderStatus.setText(R.string.order_status_in_expired)

                        tvOrderDescription.visible()
                        tvOrderDescription.setText(R.string.order_refund_description)

                        // An expired order relabels the first amount, and the second row stays
                        // hidden.
                        tvValue1Label.setText(R.string.order_amount)
                    }

                    "SUCCESS" -> {
                        ivOrderStatus.setImageResource(R.drawable.ic_fiat_order_success)
                        tvOrderStatus.text = activity.getString(R.string.order_status_success)

                        layoutValue2.visible()
                        tvValue2Label.setText(R.string.common_you_received)
                    }

                    "REFUNDED" -> {
                        tvOrderDescription.visible()
                        tvOrderDescription.setText(R.string.order_refunded_description)

                        ivOrderStatus.setImageResource(R.drawable.ic_fiat_order_refunded)
                        tvOrderStatus.setText(R.string.order_status_refund)

                        layoutValue2.visible()
                        tvValue1Label.setText(R.string.order_refund)
                        tvValue2Label.setText(R.string.order_you_paid)

                        // The first row shows the refund and the second shows the original input
                        // amount, both in the input currency.
                        tvValue1Amount.setDecimalText("${item.refundAmount} ${item.input.name}")
                        tvValue2Amount.setDecimalText("${item.input.amount} ${item.input.name}")
                    }
                }

                // The listener captures the current item, so a recycled card reports the order it
                // now shows.
                cardContainer.setOnClickListener { onClick(item) }
            }
        }
    }
}
