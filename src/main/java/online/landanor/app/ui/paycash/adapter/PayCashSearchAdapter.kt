/*
 * Shows PayCashSearchData entries as item_p2p_search rows, each with a title, an optional
 * description and a radio button mirroring the entry's isChecked. A tap on the row reports the
 * entry to SearchListener. The adapter never changes isChecked itself, so the caller must update
 * the data and notify the adapter to move the check mark.
 */
package online.landanor.app.ui.paycash.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import online.landanor.app.R
import online.landanor.app.data.remote.model.paycash.PayCashSearchData
import online.landanor.app.databinding.ItemP2pSearchBinding
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.ui.base.BindingViewHolder

class PayCashSearchAdapter(
    private val values: ArrayList<PayCashSearchData>,
    private val listener: SearchListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_p2p_search, parent, false)
        return SearchViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchViewHolder) {
            val data = values[position]
            holder.onBind(data, listener)
        }
    }

    override fun getItemCount(): Int = values.size

    inner class SearchViewHolder(itemView: View) : BindingViewHolder<ItemP2pSearchBinding>(itemView) {

        fun onBind(value: PayCashSearchData, listener: SearchListener) = with(binding) {
            tvTitle.text = value.name
            tvDescription.text = value.description
            // The description is assigned first and then passed to hideIfValueNull, so its
            // visibility follows whether a description exists.
            tvDescription.hideIfValueNull(value.description)
            radioButton.isChecked = value.isChecked
            // The radio button can't take clicks, so a tap anywhere on the row goes to the row's
            // listener instead of toggling the button on its own.
            radioButton.isClickable = false
            itemView.setOnClickListener {
                listener.onValueClicked(value)
            }
        }

    }

    interface SearchListener {
        fun onValueClicked(value: PayCashSearchData)
    }

}
