/*
 * Shows one recipient row per chat in the supplied list and highlights the row whose dialogWith
 * equals the selected recipient. selectRecipient stores that name and redraws every row. Each bind
 * looks up a favorite by dialogWith to show a nickname, and a tap hands the chat to the
 * ChatListener. The list is kept by reference, so the caller must notify the adapter after
 * changing it.
 */
package online.landanor.app.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.data.db.model.Chat
import online.landanor.app.databinding.ItemRecipientBinding
import online.landanor.app.extension.gone
import online.landanor.app.extension.visible
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.util.getResourceColor
import org.koin.java.KoinJavaComponent.inject

class RecipientAdapter(
    private val chats: ArrayList<Chat>,
    private val listener: ChatListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Koin's inject is lazy, so this is resolved on first use, during the first bind.
     */
    private val favoritesManager: FavoritesManager by inject(FavoritesManager::class.java)

    interface ChatListener {
        fun onChatClicked(message: Chat)
    }

    /**
     * Compared with each chat's dialogWith on every bind.
     */
    private var selectedRecipient: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_recipient,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ChatViewHolder)?.let {
            val chat = chats[position]
            chat?.let { message -> it.onBind(message, listener) }
        }
    }

    fun selectRecipient(recipient: String) {
        selectedRecipient = recipient
        // A full refresh restyles both the old and the new selected row, since their positions are
        // not tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return chats.size
    }

    inner class ChatViewHolder(
        itemView: View
    ) : BindingViewHolder<ItemRecipientBinding>(itemView) {

        fun onBind(chat: Chat, listener: ChatListener) {
            binding.tvAccountLabel.text = chat.dialogWith
            val favorite = favoritesManager.getFavoriteByName(chat.dialogWith)
            // With a favorite whose name is not blank, the label shows that name and the second
            // line shows dialogWith. Otherwise the second line is hidden and the label keeps
            // dialogWith.
            if (favorite != null && favorite.name?.isNotBlank() == true) {
                binding.tvAccountName.visible()
                binding.tvAccountName.text = chat.dialogWith
                binding.tvAccountLabel.text = favorite.name
            } else {
                binding.tvAccountName.gone()
            }
            // For example, "alice" gives "ali"; shorter names are shown whole.
            binding.tvAvatarText.text = chat.dialogWith.take(3)
            // Every style is set in both branches, so a recycled row never keeps the highlight of
            // the chat it showed before.
            binding.viewAvatar.setBackgroundResource(
                if (chat.dialogWith == selectedRecipient) {
                    R.drawable.ic_avatar_chat_selected
                } else {
                    R.drawable.bg_avatar_chat
                }
            )
            binding.tvAvatarText.setTextColor(
                if (chat.dialogWith == selectedRecipient) {
                    getResourceColor(R.color.colorPrimary)
                } else {
                    getResourceColor(R.color.text_pebble)
                }
            )
            binding.tvAccountLabel.setTextColor(
                if (chat.dialogWith == selectedRecipient) {
                    getResourceColor(R.color.colorPrimary)
                } else {
                    getResourceColor(R.color.input_text)
                }
            )
            binding.tvAccountName.setTextColor(
                if (chat.dialogWith == selectedRecipient) {
                    getResourceColor(R.color.colorPrimary)
                } else {
                    getResourceColor(R.color.text_dry_granite)
                }
            )
            // The listener is set again on each bind, so a recycled row reports the chat it now
            // shows.
            itemView.setOnClickListener { listener.onChatClicked(chat) }
        }
    }
}
