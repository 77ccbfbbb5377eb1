/*
 * Declares the Room queries for the message table. They insert with replace, count messages, fetch
 * a dialog newest first by clientIntId, find a dialog's last user or admin message, and search
 * dataJson with LIKE.
 */
package online.landanor.app.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import online.landanor.app.data.db.model.Message

@Dao
interface MessageDao {

    @Query("SELECT * FROM message")
    fun getAllMessages(): List<Message>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(message: Message)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(message: List<Message>)

    /**
     * A dialog matches when the user owns it or the username appears anywhere in dataJson. A name
     * that is part of a longer name therefore matches too.
     */
    @Query("SELECT DISTINCT dialogWith from message where owner=:username or dataJson like '%' || :username || '%'")
    fun getDistinctDialogs(username: String): List<String>

    @Query("SELECT count(*) FROM message")
    fun getMessagesCount(): Int

    /**
     * Returns null when the dialog has no userMessage or adminMessage rows.
     */
    @Query("SELECT * FROM message WHERE dialogWith=:dialogWith AND messageType in ('userMessage', 'adminMessage') ORDER BY clientIntId desc limit 1")
    fun getLastMessage(dialogWith: String): Message?

    @Query("SELECT * FROM message WHERE dialogWith=:dialogWith ORDER BY clientIntId DESC LIMIT :offset, :limit")
    fun getDialog(dialogWith: String, offset: Int, limit: Int): List<Message>

    /**
     * searchText is used as the LIKE pattern exactly as given, so callers must add the %
     * wildcards. group by returns one row per dialogWith.
     */
    @Query("SELECT * FROM message WHERE dataJson like :searchText and messageType='userMessage' group by dialogWith order by timestamp desc")
    fun searchDialog(searchText: String): List<Message>

    @Query("SELECT * FROM message WHERE dataJson like :searchText and messageType='userMessage' order by timestamp desc")
    fun searchMessages(searchText: String): List<Message>

    @Query("Delete from message where messageId=:messageId")
    fun setRemoved(messageId: String, isRemoved: Boolean)

    @Query("Update message set isUnread=:isUnread where messageId=:messageId")
    fun setReadStatus(messageId: String, isUnread: Boolean)

    @Query("Delete from message where dialogWith=:dialogWith and owner=Null")
    fun setRemovedDialog(dialogWith: String, isRemoved: Boolean)

    @Query("Update message set isUnread=:isUnread where dialogWith=:dialogWith and owner=Null and isUnread=NULL")
    fun setReadStatusForDialog(dialogWith: String, isUnread: Boolean)

    @Query("PRAGMA table_info(message)")
    fun hasPrimaryKey(key: String): String?
}
