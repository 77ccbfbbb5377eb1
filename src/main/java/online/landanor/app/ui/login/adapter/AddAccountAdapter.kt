/*
 * RecyclerView adapter that lists accounts with checkboxes so the user can pick which ones to add.
 * It keeps the full list, a visible subset filtered by username search, and a selection list
 * shared by the bind callbacks and selectAll. Accounts already added are shown disabled and are
 * skipped by both the checkbox and selectAll.
 */
package online.landanor.app.ui.login.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.R
import online.landanor.app.data.remote.model.wallet.account.AccountToShow
import online.landanor.app.databinding.ItemAddAccountBinding
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.setTwoColorText
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.util.getResourceColorAsString

class AddAccountAdapter(
    private val allItems: ArrayList<AccountToShow>,
    private val listener: Listener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows currently shown; starts as the full list and is rebuilt by applySearch.
     */
    val items = arrayListOf<AccountToShow>()
    /**
     * Not cleared by applySearch, so picks survive a search change.
     */
    var selectedItems = arrayListOf<AccountToShow>()

    init {
        items.addAll(allItems)
    }

    fun selectAll() {
        selectedItems.clear()
        val filteredItems = allItems.filter { it.isAdded.not() }
        // Accounts with the "active" permission come first, then the remaining ones
        selectedItems.addAll(filteredItems.filter {
            it.permission.type.keyName == "active"
        })
        // Second pass appends the non-active accounts, skipping any username already added by the
        // first pass.
        filteredItems.forEach {
            if (!isAccountSelected(it)) {
                selectedItems.add(it)
            }

        }
        // selectAll does not call listener.onUpdate; only a checkbox change does.
        notifyDataSetChanged()
    }

    private fun isAccountSelected(accountToShow: AccountToShow): Boolean {
        selectedItems.forEach {
            if (it.username == accountToShow.username) {
                return true
            }
        }
        return false
    }

    inner class AccountViewHolder(itemView: View) :
        BindingViewHolder<ItemAddAccountBinding>(itemView) {

        fun onBind(item: AccountToShow, isLastPosition: Boolean) {
            binding.checkBox.setTwoColorText(
                item.username,
                getResourceColorAsString(R.color.coal),
                "@${item.permission.type.keyName}",
                getResourceColorAsString(R.color.pebble)
            )

            binding.checkBox.isEnabled = !item.isAdded

            // Attached before isChecked is set below, so setting a changed state fires this
            // listener; an item with isChecked true is added to selectedItems during bind.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                if (!item.isAdded) {
                    if (isChecked) {
                        if (!selectedItems.contains(item))
                            selectedItems.add(item)
                    } else {
                        selectedItems.remove(item)
                    }
                    listener.onUpdate()
                }
            }

            binding.checkBox.isChecked = item.isChecked || selectedItems.contains(item)

            // Hides the divider on the last visible row only.
            binding.divider.hideIfValueFalse(!isLastPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AccountViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_add_account, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? AccountViewHolder)?.onBind(items[position], position == items.size - 1)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Case-insensitive substring match on username; an empty query keeps every account. Returns
     * the visible count.
     */
    fun applySearch(query: String): Int {
        items.clear()
        items.addAll(allItems.filter { it.username.contains(query, true) })
        notifyDataSetChanged()
        return items.size
    }

    interface Listener {
        fun onUpdate()
    }
}
