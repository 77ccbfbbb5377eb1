/*
 * Deletes a swiped chat message from the list and marks it removed. Its position and item stay on
 * the fragment so the undo snackbar can restore them.
 */
package online.landanor.app.ui.chat.fragment

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import online.landanor.app.ui.base.utils.SwipeToDeleteCallback
import online.landanor.app.ui.chat.adapter.MessageAdapter
import online.landanor.app.ui.chat.adapter.MessageDataItem

class ChatSwipeHandler(private val fragment: ChatMessageFragment, context: Context) : SwipeToDeleteCallback(context) {
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = fragment.binding.recyclerMessage.adapter as MessageAdapter
        fragment.lastRemovedPosition = viewHolder.adapterPosition
        // The item is read before removeAt, because afterwards the position points at another row.
        // Rows that are not message items give null; they are still removed, but setRemoved is
        // skipped.
        fragment.lastRemovedMessage = adapter.getItem(fragment.lastRemovedPosition) as? MessageDataItem.MessageItem
        fragment.lastRemovedMessage?.let { fragment.chatViewModel.setRemoved(it.message.messageId, true) }
        adapter.removeAt(fragment.lastRemovedPosition)
        fragment.showUndoSnackbar()
    }
}
