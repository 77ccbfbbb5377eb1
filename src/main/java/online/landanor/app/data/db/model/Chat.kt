/*
 * Summary of one conversation, as shown in a list of chats.
 */
package online.landanor.app.data.db.model

data class Chat(
    val lastMessage: String?,
    val unreadCount: Int,
    val timestamp: Long,
    val dialogWith: String
)
