/*
 * Shows a mutable list of chats as rows and passes row actions to a ChatListener. A tap reports
 * the chat. A left swipe, handled by SwipeToDeleteCallback, reports the chat and its position
 * without removing anything. The star reports the partner's name. The adapter shares the chats
 * list with its caller, and the screen removes or restores rows through removeAt and addAt, which
 * keep the list and the RecyclerView notifications in step. Each bind looks the partner up in
 * FavoritesManager to choose the label and to decide whether the star is offered.
 */
package online.landanor.app.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.R
import online.landanor.app.business.manager.FavoritesManager
import online.landanor.app.data.db.model.Chat
import online.landanor.app.databinding.ItemChatBinding
import online.landanor.app.extension.fromHtml
import online.landanor.app.extension.getFileData
import online.landanor.app.extension.getQRString
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.ui.base.BindingViewHolder
import online.landanor.app.ui.base.utils.SwipeToDeleteCallback
import online.landanor.app.util.DateFormatter
import online.landanor.app.util.DatePattern
import org.koin.java.KoinJavaComponent.inject
import java.util.Calendar

/**
 * The dialog list. A tap opens the dialog, a swipe to the left removes it (the screen offers undo),
 * and the star adds the partner to favourites when they are not one yet.
 */
class ChatAdapter(
    fragmentManager: FragmentManager,
    private val chats: MutableList<Chat>,
    private val listener: ChatListener
) : RecyclerView.Adapter<ChatAdapter.ChatViewHolder>() {

    /**
     * Resolved from Koin on first use, which is the first bind.
     */
    private val favoritesManager: FavoritesManager by inject(FavoritesManager::class.java)

    interface ChatListener {
        fun onChatClicked(message: Chat)
        fun onItemRemove(chat: Chat, position: Int)
        fun onAddFavorite(username: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat, parent, false))
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.onBind(chats[position])
    }

    override fun getItemCount(): Int = chats.size

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    fun getItem(position: Int): Chat = chats[position]

    /**
     * The swipe helper is attached here because it needs the RecyclerView's context; each attach
     * creates and attaches a new ItemTouchHelper.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        ItemTouchHelper(object : SwipeToDeleteCallback(recyclerView.context) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) while the row is not
                // bound to a position, so the range check below drops such swipes.
                val position = viewHolder.bindingAdapterPosition
                // This only reports the swipe; the row stays in the list until removeAt is called.
                if (position in chats.indices) listener.onItemRemove(chats[position], position)
            }
        }).attachToRecyclerView(recyclerView)
    }

    fun addAt(chat: Chat, position: Int) {
        // Out-of-range positions are clamped, so a restore after the list shrank still succeeds:
        // position 7 in a 5-item list inserts at index 5, the end.
        val index = position.coerceIn(0, chats.size)
        chats.add(index, chat)
        notifyItemInserted(index)
    }

    fun removeAt(position: Int) {
        // A stale or negative position is ignored instead of throwing.
        if (position !in chats.indices) return
        chats.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class ChatViewHolder(itemView: View) : BindingViewHolder<ItemChatBinding>(itemView) {

        fun onBind(chat: Chat) {
            // Null when the partner is not a favourite, which also keeps the star visible.
            val favorite = favoritesManager.getFavoriteByName(chat.dialogWith)
            // A blank favourite name counts as none, so the partner's account name is the label.
            binding.tvAccountLabel.text = favorite?.name?.takeIf { it.isNotBlank() } ?: chat.dialogWith
            // take(3) gives the first three characters, or the whole name when it is shorter.
            binding.tvAvatarText.text = chat.dialogWith.take(3)
            // As in its bubble: a file by its name, a payment QR by no text.
            val fileInfo = chat.lastMessage?.getFileData()?.split(";")
            binding.tvLastMessage.text = fileInfo?.getOrNull(1)?.substringBeforeLast(".") ?: chat.lastMessage?.fromHtml()
            // The value passed is null both when there is no last message and when getQRString
            // finds a QR string in it.
            binding.tvLastMessage.hideIfValueNull(chat.lastMessage?.takeIf { it.getQRString() == null })
            binding.tvTime.text = formatTime(chat.timestamp)
            binding.tvUnreadCount.text = chat.unreadCount.toString()
            binding.tvUnreadCount.hideIfValueFalse(chat.unreadCount > 0)
            binding.btnFavorite.hideIfValueFalse(favorite == null)
            // The listeners are set again on every bind because holders are reused; each lambda
            // captures the chat of this bind.
            binding.btnFavorite.setOnClickListener { listener.onAddFavorite(chat.dialogWith) }
            itemView.setOnClickListener { listener.onChatClicked(chat) }
        }

        /**
         * The time for today's messages, day and month for this year, and the full date before.
         */
        private fun formatTime(timestamp: Long): String {
            // Both calendars use the device's default time zone, so "today" means the local day.
            val now = Calendar.getInstance()
            val time = Calendar.getInstance().apply { timeInMillis = timestamp }
            // The current-date test runs first, so a message from today never reaches the year
            // test; any other message from this year falls to the else branch.
            val pattern = when {
                DateFormatter.isCurrentDate(now, time) -> DatePattern.TRANSACTION_TIME
                DateFormatter.isNotCurrentYear(now, time) -> DatePattern.CHAT_PREVIOUS_YEAR
                else -> DatePattern.TRANSACTION_DATE
            }
            return DateFormatter.convertMillis(timestamp, pattern)
        }
    }
}
