/*
 * Shows a list of usernames with a favorite toggle on each row, and switches into a search mode
 * driven by applySearch. The items list is what is displayed: it starts as a copy of users, grows
 * at the top through addUser, and is rebuilt by each search. A search lists matching favorites
 * first, then search results that are not favorites. The shared query field tells each bound row
 * whether to highlight matches. Favorite state is read from a FavoritesManager that Koin resolves
 * lazily, both when filtering and when binding each row.
 */
package online.landanor.app.ui.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.koin.java.KoinJavaComponent

import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.databinding.ItemUserBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.util.getResourceColor
import online.landanor.app.util.TextHighlighter

class UsersAdapter(
    private val selfUsername: String? = null,
    private val users: List<String>,
    private val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onUserSelected(username: String)
        fun addFavorite(username: String)
        fun removeFavorite(username: String)
    }

    sealed class UserItem {
        data class UserDataItem(val user: String) : UserItem()
        data class UserHeader(val title: String) : UserItem()
    }

    private val favoriteManager: FavoritesManager by KoinJavaComponent.inject(FavoritesManager::class.java)

    /**
     * Items added by addUser exist only here, so a later applySearch with an empty query rebuilds
     * the list from users and drops them.
     */
    val items = arrayListOf<String>()

    /**
     * Set by applySearch before it calls notifyDataSetChanged, so every rebound row sees the new
     * query.
     */
    var query = ""

    init {
        items.addAll(users)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_user, parent, false)
        return ChatViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ChatViewHolder)?.onBind(items[position], listener)
    }

    override fun getItemCount() = items.size

    /**
     * A linear scan rejects duplicates. For example, with items [a, b], addUser("c") gives [c, a,
     * b], and addUser("a") changes nothing.
     */
    fun addUser(user: String) {
        for (item in items) {
            if (item == user) {
                return
            }
        }
        items.add(0, user)
        notifyDataSetChanged()
    }

    /**
     * Returns how many rows are now shown. An empty query restores the initial users list.
     */
    fun applySearch(query: String, searchedUsers: List<String>?): Int {
        this.query = query
        this.items.clear()
        if (query.isNotEmpty()) {
            // Matching favorites (except self) first, then searched users that are not favorites
            items.addAll(
                favoriteManager.favorites
                    .filter {
                        // The own account is left out even when it matches the query.
                        if (it.eosAccount != selfUsername) {
                            // Case-insensitive match on either the account or the saved name. For
                            // example, the query "bo" matches a favorite named "Bob" whatever its
                            // account is.
                            it.eosAccount.contains(
                                query,
                                true
                            ) || it.name.contains(query, true)
                        } else {
                            false
                        }
                    }
                    .map { it.eosAccount }
            )
            if (searchedUsers != null) {
                items.addAll(
                    searchedUsers
                        .filter {
                            // Drops every search result that is a favorite, including favorites
                            // the filter above did not match, so no favorite appears twice.
                            favoriteManager.getFavoriteByName(it) == null
                        }
                )
            }
        } else {
            this.items.addAll(users)
        }
        notifyDataSetChanged()
        return this.items.size
    }

    inner class ChatViewHolder(itemView: View) :
        BindingViewHolder<ItemUserBinding>(itemView) {

        fun onBind(
            user: String,
            listener: Listener
        ) {
            binding.tvAccountLabel.text = user
            // Hidden first, so a recycled row does not keep the account text from an earlier
            // favorite.
            binding.tvAccountName.gone()
            // The avatar text is the first three characters, or the whole name if it is shorter.
            binding.tvAvatarText.text = user.take(3)
            val favorite = favoriteManager.getFavoriteByName(user)
            if (favorite != null) {
                binding.btnFavorite.setImageResource(R.drawable.ic_favorite_user_on)
                // Only a non-blank saved name swaps the texts: the label shows the name and the
                // secondary line shows the account.
                if (favorite.name.isNotBlank()) {
                    binding.tvAccountName.visible()
                    binding.tvAccountName.text = favorite.eosAccount
                    binding.tvAccountLabel.text = favorite.name
                }
            } else {
                binding.btnFavorite.setImageResource(R.drawable.ic_favorite_user_off)
            }
            // The muted base color is set before highlighting, so only matched text stands out.
            // Both views are highlighted even when tvAccountName is hidden.
            if (query.isNotEmpty()) {
                binding.tvAccountLabel.setTextColor(getResourceColor(R.color.pebble))
                binding.tvAccountName.setTextColor(getResourceColor(R.color.pebble))
                TextHighlighter()
                    .setForegroundColor(getResourceColor(R.color.colorPrimary))
                    .addTarget(binding.tvAccountLabel)
                    .highlight(query, TextHighlighter.BASE_MATCHER)

                TextHighlighter()
                    .setForegroundColor(getResourceColor(R.color.colorPrimary))
                    .addTarget(binding.tvAccountName)
                    .highlight(query, TextHighlighter.BASE_MATCHER)
            } else {
                binding.tvAccountLabel.setTextColor(getResourceColor(R.color.coal))
                binding.tvAccountName.setTextColor(getResourceColor(R.color.coal))
            }

            // The favorite state captured at bind time decides the action, so the button shows the
            // correct state only after the adapter rebinds the row.
            binding.btnFavorite.setOnClickListener {
                if (favorite != null) {
                    listener.removeFavorite(user)
                } else {
                    listener.addFavorite(user)
                }
            }

            itemView.setOnClickListener {
                listener.onUserSelected(user)
            }
        }
    }

}
