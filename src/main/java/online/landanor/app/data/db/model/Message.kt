/*
 * Holds one message of a dialog and can turn it into a Chat entry.
 */
package online.landanor.app.data.db.model

data class Message(
    val dialogWith: String,
    val from: String,
    val to: String,
    val timestamp: Long,
    val decryptedMessage: String?,
    val isUnread: Boolean,
    val isRemoved: Boolean,
    val messageId: String,
) {
    /**
     * Builds a Chat from the message text, timestamp and dialogWith, passing 0 as its second
     * argument.
     */
    fun toChat(): Chat =
        Chat(
            this.decryptedMessage,
            0,
            this.timestamp,
            this.dialogWith
        )
}
