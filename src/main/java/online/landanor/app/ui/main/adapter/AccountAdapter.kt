/*
 * Shows a list of EOS accounts, styled by whether each one is selected, and passes row and menu
 * taps to an AccountsListener. The adapter keeps a reference to the RecyclerView it is attached
 * to, so a tap on an unselected row can scroll that row into view. Changing which account is
 * selected is up to the listener, which then hands a new list to notifyDataSetChanged(items) to
 * redraw every row.
 */
package online.landanor.app.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.databinding.ItemAccountBinding
import online.landanor.app.extension.setTint
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.util.getResourceColor

class AccountAdapter(
    private var accounts: ArrayList<EosAccount>,
    private val listener: AccountsListener
) : RecyclerView.Adapter<AccountAdapter.AccountContentViewHolder>() {

    interface AccountsListener {
        fun onAccountSelected(account: EosAccount)

        fun onMenuClicked(account: EosAccount)

    }

    /**
     * Set in onAttachedToRecyclerView and null before that, so until then the smooth scroll in the
     * row click handler is skipped.
     */
    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountContentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_account, parent, false)
        return AccountContentViewHolder(view)
    }

    override fun onBindViewHolder(holder: AccountContentViewHolder, position: Int) {
        holder.onBind(accounts[position], listener, position)
    }


    /**
     * Swaps in the given list reference itself, not a copy, and rebinds every row.
     */
    fun notifyDataSetChanged(items: ArrayList<EosAccount>) {
        this.accounts = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = accounts.size

    /**
     * The id is just the row position, so an account that moves to another row also gets a
     * different id.
     */
    override fun getItemId(position: Int) = position.toLong()

    inner class AccountContentViewHolder(itemView: View) :
        BindingViewHolder<ItemAccountBinding>(itemView) {

        // The position is captured at bind time and is only used to scroll to this row when it is
        // tapped.
        fun onBind(user: EosAccount, listener: AccountsListener, position: Int) {
            binding.tvKeyType.text = user.keyType.keyName.capitalize()
            binding.tvAccountName.text = user.username
            // Both branches set the same five properties, so a recycled view never keeps styling
            // from the other state.
            if (user.isSelected) {
                binding.container.setBackgroundResource(R.drawable.bg_choose_account_selected_2)
                binding.ivAccountMenu.setTint(R.color.white_text)
                binding.tvKeyType.setTextColor(getResourceColor(R.color.colorPrimary2))
                binding.tvKeyType.setBackgroundResource(R.drawable.bg_key_type_selected)
                binding.tvAccountName.setTextColor(getResourceColor(R.color.main_button_text))
            } else {
                binding.container.setBackgroundResource(R.drawable.bg_choose_account_unselected)
                binding.ivAccountMenu.setTint(R.color.pebble)
                binding.tvKeyType.setTextColor(getResourceColor(R.color.dry_granite))
                binding.tvKeyType.setBackgroundResource(R.drawable.bg_key_type_unselected)
                binding.tvAccountName.setTextColor(getResourceColor(R.color.text_granite))
            }
            binding.container.setOnClickListener {
                // Tapping the row that is already selected does nothing; the adapter never changes
                // isSelected itself.
                if (!user.isSelected) {
                    listener.onAccountSelected(user)
                    recyclerView?.smoothScrollToPosition(position)
                }
            }
            binding.ivAccountMenu.setOnClickListener {
                listener.onMenuClicked(user)
            }
        }

    }

}
