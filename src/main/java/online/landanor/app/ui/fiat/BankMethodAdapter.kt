/*
 * Shows a list of bank methods as rows, each with a name, an icon loaded by Glide, and a radio
 * button that stays unchecked and unclickable. The same placeholder is shown while the icon loads
 * and if it fails. Tapping anywhere on a row hands that row's SpbBankMethod to the SearchListener
 * given to the adapter.
 */
package online.landanor.app.ui.fiat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import online.landanor.app.R
import online.landanor.app.data.remote.model.fiat.SpbBankMethod
import online.landanor.app.databinding.ItemBankInfoBinding
import online.landanor.app.ui.base.BindingViewHolder

class BankMethodAdapter(private val values: ArrayList<SpbBankMethod>, private val listener: SearchListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    interface SearchListener {
        fun onValueClicked(value: SpbBankMethod)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_bank_info, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? SearchViewHolder)?.run {
            val item: SpbBankMethod = values[position]
            onBind(item, listener)
        }
    }

    override fun getItemCount(): Int = values.size

    inner class SearchViewHolder(itemView: View) : BindingViewHolder<ItemBankInfoBinding>(itemView) {

        fun onBind(value: SpbBankMethod, listener: SearchListener) {
            binding.tvTitle.text = value.name
            Glide.with(binding.ivIcon)
                .load(value.imageUrl)
                .placeholder(R.drawable.ic_pick_bank_placeholder)
                .error(R.drawable.ic_pick_bank_placeholder)
                .into(binding.ivIcon)
            // Recycled rows are reset to unchecked on every bind. Making the radio button
            // unclickable lets taps fall through to the row's own click listener.
            binding.radioButton.isChecked = false
            binding.radioButton.isClickable = false

            // The listener is replaced on each bind, so a recycled row always reports the item it
            // currently shows.
            itemView.setOnClickListener {
                listener.onValueClicked(value)
            }
        }
    }
}
