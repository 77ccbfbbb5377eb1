/*
 * Renders a fixed list of Favorite entries, one item_favorite row each, and forwards a tap on a
 * row to the onClick callback with that row's entry. The list is set once at construction, so the
 * fragment supplies new data by creating a new adapter.
 */
package online.landanor.app.ui.favorites

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.R
import online.landanor.app.data.db.model.Favorite
import online.landanor.app.databinding.ItemFavoriteBinding
import online.landanor.app.extension.setDescription
import online.landanor.app.ui.base.BindingViewHolder

class FavoritesAdapter(
    private val items: List<Favorite>,
    private val onClick: (Favorite) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_favorite, parent, false)
        return FavoriteViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // FavoriteViewHolder is the only holder type onCreateViewHolder creates, so this check
        // passes for every bound row.
        if (holder is FavoriteViewHolder) {
            holder.onBind(items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    inner class FavoriteViewHolder(itemView: View) :
        BindingViewHolder<ItemFavoriteBinding>(itemView) {

        fun onBind(item: Favorite) {
            // The listener is reset on each bind, so a recycled row reports its current item
            // rather than the one it showed before.
            binding.container.setOnClickListener { onClick(item) }
            // The avatar shows the first three characters of the account, or the whole account
            // when it is shorter, e.g. "ab" stays "ab".
            binding.tvAvatarText.text = item.eosAccount.take(3)
            binding.tvAccountName.text = item.eosAccount
            binding.tvAccountLabel.setDescription(item.name)
        }
    }
}
