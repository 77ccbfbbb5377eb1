/*
 * Renders a fixed list of tokens for the add-token screen, one item_priority row each, and reports
 * taps on a row's checkbox to a TokenListener. onCreateViewHolder inflates the same layout for
 * every row, and onBindViewHolder hands the row at the position plus the listener to
 * PriorityViewHolder.onBind. getItemCount reads the same tokens list, so that list sets both the
 * row count and the content. Rows whose hasToken is true are drawn dimmed, labeled as added and
 * disabled.
 */
package online.landanor.app.ui.wallet.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.token.AddTokenForAdapter
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.ItemPriorityBinding
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.util.getResourceColor
import online.landanor.app.util.getResourceString
import online.landanor.app.util.loadTokenImageInRecyclerView

class AddTokenAdapter constructor(
    private val tokens: ArrayList<AddTokenForAdapter>,
    private val listener: TokenListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface TokenListener {
        fun onOpenToken(token: Token)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_priority, parent, false)
        return PriorityViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The type check only guards the call, since every holder this adapter creates is a
        // PriorityViewHolder.
        if (holder is PriorityViewHolder)
            holder.onBind(tokens[position], listener)


    }

    override fun getItemCount(): Int {
        return tokens.size
    }

    inner class PriorityViewHolder(itemView: View) : BindingViewHolder<ItemPriorityBinding>(itemView) {

        /**
         * Both branches set the same properties (alpha, colors, background and label) because a
         * recycled holder keeps whatever the previous row left; dropping an assignment from either
         * branch would leak the added look onto a not-added row, or the reverse.
         */
        fun onBind(row: AddTokenForAdapter, listener: TokenListener) {
            loadTokenImageInRecyclerView(binding.ivTokenImage, row.token)

            if (row.hasToken) {
                binding.ivTokenImage.alpha = 0.2f
                binding.tvSymbol.setTextColor(getResourceColor(R.color.text_granite_opacity))
                binding.tvDescription.setTextColor(getResourceColor(R.color.text_pebble_opacity))
                binding.tvCheckbox.setBackgroundResource(R.drawable.bg_token_added)
                binding.tvCheckbox.setTextColor(getResourceColor(R.color.add_token_disabled))
                binding.tvCheckbox.text = getResourceString(R.string.added)

            } else {
                binding.ivTokenImage.alpha = 1f
                binding.tvSymbol.setTextColor(getResourceColor(R.color.text_granite))
                binding.tvDescription.setTextColor(getResourceColor(R.color.text_pebble))
                binding.tvCheckbox.setBackgroundResource(R.drawable.bg_token_not_added)
                binding.tvCheckbox.setTextColor(getResourceColor(R.color.main_btn_tint))
                binding.tvCheckbox.text = getResourceString(R.string.add)
            }

            binding.tvSymbol.text = row.token.symbol
            // HostManager's contract name is used only when getTokenStringDescription returns
            // null.
            binding.tvDescription.text = row.token.getTokenStringDescription() ?: HostManager.getContractName(row.token.contract)
            // Disabling the checkbox is what stops its click listener from firing for a token that
            // is already held, because the listener is still attached on every bind.
            itemView.isEnabled = !row.hasToken
            binding.tvCheckbox.isEnabled = !row.hasToken
            binding.tvCheckbox.setOnClickListener {
                listener.onOpenToken(row.token)
            }

        }
    }
}
