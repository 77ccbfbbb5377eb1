/*
 * Sealed row types for the chat list: a stored message, a section title, and text or file entries
 * carrying a send status, with file entries also holding progress.
 */
package online.landanor.app.ui.chat.adapter

import online.landanor.app.data.db.model.Message
import online.landanor.app.ui.chat.ChatViewModel

sealed class MessageDataItem {
    data class MessageItem(val message: Message) : MessageDataItem()
    data class MessageHeader(val title: String) : MessageDataItem()
    data class MessageWithStatus(
        val message: String,
        val status: MessageStatus
    ) : MessageDataItem()

    /**
     * Only this type has a mutable status, so it can be changed on an existing item; progress
     * starts at 0 unless given.
     */
    data class MessageFileWithStatus(
        val message: String,
        val fileInfo: ChatViewModel.FileInfo,
        var status: MessageStatus,
        val progress: Int = 0
    ) :
        MessageDataItem()
}
