/*
 * Inflates the bank card item layout and fills it from a NewBankCard, or shows placeholder texts
 * when there is no card. Views are looked up on every configureView call instead of being kept in
 * fields, and the given callback is attached to the info area each time.
 */
package online.landanor.app.ui.paycash.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideCardNumber
import online.landanor.app.extension.setDescription
import online.landanor.app.extension.visible
import online.landanor.app.views.RoundRectView

class PayCashBankCardView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_bank_card, this, true)
    }

    /**
     * May be called again with a different card; the click listener is replaced each time.
     */
    fun configureView(card: NewBankCard?, doOnMoreClicked: () -> Unit) {
        val rrvGeneral = findViewById<RoundRectView>(R.id.rrv_general)
        val ivBankCard = findViewById<ImageView>(R.id.iv_bank_card)
        val tvCardNumber = findViewById<TextView>(R.id.tv_card_number)
        val tvBank = findViewById<TextView>(R.id.tv_bank)
        val tvCountry = findViewById<TextView>(R.id.tv_country)
        val tvName = findViewById<TextView>(R.id.tvName)
        val rrvInfo = findViewById<LinearLayout>(R.id.balanceCard)

        // The general block is hidden in both branches.
        rrvGeneral.gone()
        // The card branch shows tvBank again, since an earlier call without a card may have hidden
        // it.
        card?.let {
            ivBankCard.setImageResource(it.getPaymentSystemImageResource(context))
            tvBank.visible()
            tvCardNumber.text = it.number.hideCardNumber()
            tvBank.text = it.bankName
            tvCountry.text = it.country
            tvName.setDescription(it.name)
        } ?: run {
            ivBankCard.setImageResource(R.drawable.ic_bank_card_placeholder)
            tvName.gone()
            tvBank.gone()
            tvCardNumber.text = context.getString(R.string.no_bank_card_deal_title)
            tvCountry.text = context.getString(R.string.card_empty_description)
        }
        rrvInfo.setOnClickListener {
            doOnMoreClicked.invoke()
        }
    }
}
