/*
 * Shows the user's tokens as cards and turns card taps, close-balance requests and hide requests
 * into ItemActionsListener calls. The tokens list is passed in and changed in place by removeAt
 * and addAt, which also notify the RecyclerView, so items must be added or removed through these
 * methods to keep the adapter and the list in step. A close-balance request goes through a
 * PayCashConfirmBottomSheet shown on the given FragmentManager. Both close and hide look up the
 * token's index at click time instead of relying on the bound position.
 */
package online.landanor.app.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.ItemTokenCardNewBinding
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.setDecimalText
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.ui.base.dialog.PayCashConfirmBottomSheet
import online.landanor.app.util.loadTokenImageInRecyclerView
import online.landanor.app.util.toDoubleOrZero

class TokenAdapter(
    private val parentFragmentManager: FragmentManager,
    private val tokens: MutableList<Token>,
    private val listener: ItemActionsListener
) : RecyclerView.Adapter<TokenAdapter.TokenViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_token_card_new, parent, false)
        return TokenViewHolder(view)
    }

    override fun getItemCount(): Int = tokens.size

    /**
     * Reads straight from the backing list, so an index outside 0 until itemCount throws.
     */
    fun getItem(position: Int) = tokens[position]

    fun removeAt(position: Int) {
        tokens.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * position may range from 0 to itemCount inclusive, and inserting at itemCount appends.
     */
    fun addAt(position: Int, token: Token) {
        tokens.add(position, token)
        notifyItemInserted(position)
    }

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        val token = tokens[position]
        with(holder.binding) {
            loadTokenImageInRecyclerView(ivTokenImage, token)
            tvTokenSymbol.text = token.symbol
            // The price and the USD amount are cleared when tokenPrice is null, so a recycled card
            // never shows another token's figures.
            if (token.tokenPrice != null) {
                tvTokenAmountInUSD.text = token.formattedAmountInUSD
                tvTokenPrice.text = token.getFormattedPrice()
            } else {
                tvTokenAmountInUSD.text = ""
                tvTokenPrice.text = ""
            }
            tvTokenAmount.setDecimalText(token.amount())
            // The visibility flag is true only for a liquid token that also has a description.
            tvDescription.hideIfValueFalse(
                token.isLiquidToken && token.getTokenStringDescription() != null
            )
            tvDescription.text = token.getTokenStringDescription()
            tokenCard.setOnClickListener { listener.onItemClick(token) }

            // Closing is offered only for an empty balance: an amount of 0.5 gives the button 0.4
            // alpha and disables it, while an amount of 0 restores full opacity and enables it.
            if (token.amount.toDoubleOrZero() > 0) {
                btnCloseBalance.alpha = 0.4f
                btnCloseBalance.isEnabled = false
            } else {
                btnCloseBalance.alpha = 1.0f
                btnCloseBalance.isEnabled = true
            }

            btnCloseBalance.setOnClickListener {
                // menuContainer is reset before the confirmation sheet is shown.
                menuContainer.resetStatus()
                PayCashConfirmBottomSheet.show(
                    parentFragmentManager,
                    R.string.common_close_balance_action,
                    holder.itemView.context.getString(
                        R.string.template_close_balance,
                        token.symbol
                    ),
                    buttonResId = R.string.common_confirm_close,
                    negativeButtonResId = R.string.common_close_cancel,
                ) { confirmed ->
                    if (confirmed) {
                        // The close is reported only after the user confirms. position is the
                        // token's current index in the list.
                        val currentPosition = tokens.indexOfFirst { it === token }
                        // The close is dropped if the token left the list while the sheet was
                        // open.
                        if (currentPosition != RecyclerView.NO_POSITION) {
                            listener.onCloseTokenClick(token, currentPosition)
                        }
                    }
                }
            }

            btnHideToken.setOnClickListener {
                // The index is recomputed at click time because removeAt and addAt shift items
                // after this card was bound. Matching by identity (===) means only this exact
                // instance counts. indexOfFirst returns -1, equal to NO_POSITION, when the token
                // has since been removed, and the click is then ignored.
                val currentPosition = tokens.indexOfFirst { it === token }
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onHideTokenClick(token, currentPosition)
                }
            }
        }
    }


    class TokenViewHolder(view: View) : BindingViewHolder<ItemTokenCardNewBinding>(view)

    interface ItemActionsListener {
        fun onItemClick(token: Token)
        fun onCloseTokenClick(token: Token, position: Int)
        fun onHideTokenClick(token: Token, position: Int)
    }
}
