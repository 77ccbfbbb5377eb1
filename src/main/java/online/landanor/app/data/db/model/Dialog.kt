/*
 * Holds one conversation's summary and turns it into a Chat, passing the counterpart name last.
 */
package online.landanor.app.data.db.model

data class Dialog(
    val dialogWith: String,
    var lastMessage: String?,
    val unreadCount: Int,
    var timestamp: Long,
    val isRemoved: Boolean
) {
    fun toChat(): Chat {
        return Chat(lastMessage, unreadCount, timestamp, dialogWith)
    }

}
