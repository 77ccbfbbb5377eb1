/*
 * Shows a list of NewBankCard objects as item_bank_card rows, using the PayCashBankCardType given
 * at construction. That type picks the right-hand icon on every row, and in CHOOSE mode it also
 * ties that icon to each card's customSelected flag. A tap on a row's balanceCard sends that card
 * to the OnItemClickListener. The adapter only reads the list, so callers who change it must
 * notify the adapter themselves.
 */
package online.landanor.app.ui.paycash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.account.NewBankCard
import online.landanor.app.databinding.ItemBankCardBinding
import online.landanor.app.extension.hideCardNumber
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.setDescription
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.ui.paycash.fragments.PayCashBankCardFragment
import online.landanor.app.ui.paycash.fragments.PayCashBankCardFragment.PayCashBankCardType

class PayCashBankCardAdapter(
    private val actions: ArrayList<NewBankCard>,
    private val type: PayCashBankCardFragment.PayCashBankCardType,
    private val listener: OnItemClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bank_card, parent, false)
        return BankCardViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns BankCardViewHolder, so this check passes for every
        // row this adapter creates.
        if (holder is BankCardViewHolder) {
            val data = actions[position]
            holder.onBind(data, type, listener)
        }
    }

    override fun getItemCount(): Int = actions.size

    class BankCardViewHolder(view: View) :
        BindingViewHolder<ItemBankCardBinding>(view) {

        fun onBind(
            card: NewBankCard,
            type: PayCashBankCardType,
            listener: OnItemClickListener
        ) = with(binding) {
            // The card works out its own payment-system drawable and needs a Context for it, taken
            // from the row view.
            ivBankCard.setImageResource(card.getPaymentSystemImageResource(itemView.context))
            // The rrvGeneral visibility follows card.isSelected, which the option sheet sets to
            // true when a card is made default.
            rrvGeneral.hideIfValueFalse(card.isSelected)
            tvCardNumber.text = card.number.hideCardNumber()
            tvBank.text = card.bankName
            tvCountry.text = card.country
            tvName.setDescription(card.name)
            // Example: in CHOOSE mode a card whose customSelected is false gives true here, and a
            // card whose customSelected is true gives false. In FRESH_LAUNCH mode this is always
            // false.
            val hideItemTwo = type == PayCashBankCardType.CHOOSE && card.customSelected.not()
            ivRight.setImageResource(
                when (type) {
                    PayCashBankCardType.FRESH_LAUNCH -> R.drawable.ic_dots
                    PayCashBankCardType.CHOOSE -> R.drawable.ic_checked_true
                }
            )
            // The negated flag goes to hideIfValueFalse. It is true for every FRESH_LAUNCH row and
            // for CHOOSE rows with customSelected set.
            ivRight.hideIfValueFalse(hideItemTwo.not())
            // This single callback is used for both modes, so the listener has to check the mode
            // itself.
            balanceCard.setOnClickListener {
                listener.onMoreClicked(card)
            }
        }

    }

    interface OnItemClickListener {
        fun onMoreClicked(card: NewBankCard)
    }

}
