/*
 * Shows token holdings as cards, each pairing a Token with a Double balance through TokenInfo.
 * onBindViewHolder fills in the icon, symbol, USD value, price, a balance split into whole and
 * fractional parts, and an optional description. It passes card taps to the OnItemClickListener
 * with that row's TokenInfo. The list is read by position, and the adapter has no method to change
 * it.
 */
package online.landanor.app.ui.investments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.ItemTokenCardBinding
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.util.formatAmount
import online.landanor.app.util.loadTokenImageInRecyclerView

class InvestmentTokenAdapter(
    private val tokens: List<TokenInfo>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<InvestmentTokenAdapter.TokenViewHolder>() {

    class TokenViewHolder(view: View) : BindingViewHolder<ItemTokenCardBinding>(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_token_card, parent, false)
        return TokenViewHolder(itemView)
    }

    override fun getItemCount() = tokens.size

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        val tokenInfo = tokens[position]
        val token = tokenInfo.token
        val balance = tokenInfo.amount

        loadTokenImageInRecyclerView(holder.binding.ivTokenImage, token)
        holder.binding.tvTokenSymbol.text = token.symbol

        // USD value and price appear only when the token has a price. Otherwise both are cleared
        // so that a recycled row keeps no old text.
        if (token.tokenPrice != null) {
            holder.binding.tvTokenAmountInUSD.text = token.getPriceInUSDString(BigDecimal(balance.toString()))
            holder.binding.tvTokenPrice.text = token.getFormattedPrice()
        } else {
            holder.binding.tvTokenAmountInUSD.text = ""
            holder.binding.tvTokenPrice.text = ""
        }

        if (balance >= 1) {
            // Going through toString keeps the Double's short decimal form, and toPlainString
            // avoids exponent notation. So 1.0E7 becomes "10000000" with no fraction, and 12.5
            // splits into "12" and "5". 3.0 gives "3" and "0", and the next check drops the "0" so
            // whole amounts show no ".0".
            val valueStrings = BigDecimal(balance.toString()).toPlainString().split(".")
            holder.binding.tvTokenAmount.text = valueStrings.first().formatAmount()
            holder.binding.tvTokenAmountDecimal.text = if (valueStrings.size > 1 && valueStrings.last() != "0") ".${valueStrings.last()}" else ""
        } else {
            holder.binding.tvTokenAmount.text = balance.toString().formatAmount(token.precision)
            holder.binding.tvTokenAmountDecimal.text = ""
        }

        holder.binding.rrvDescription.hideIfValueFalse(token.isLiquidToken && token.getTokenStringDescription() != null)
        holder.binding.tvDescription.text = token.getTokenStringDescription()

        holder.binding.balanceCard.setOnClickListener {
            listener.onItemClick(tokenInfo)
        }
    }

    data class TokenInfo(val token: Token, val amount: Double)

    interface OnItemClickListener {
        fun onItemClick(token: TokenInfo)
    }
}
