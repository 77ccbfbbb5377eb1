/*
 * Stores and reads chat messages in the Message table of a Room database, converting between table
 * rows and Message objects by binding and reading columns by position. Every method runs its work
 * through performBlocking on __db, which is the only shared state: reads ask for a read-only
 * connection outside a transaction, and writes ask for a writable connection inside one. Each
 * query prepares a statement, binds arguments by 1-based index, steps through the rows, builds
 * results, and closes the statement in finally. Removal is only a flag: isRemoved hides rows from
 * dialog lists, last-message lookup, paging and both searches, while getAllMessages,
 * getMessagesCount and hasPrimaryKey still see removed rows.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.db.model.Message

@Suppress("ktlint:standard:backing-property-naming")
public class MessageDao_Impl(
    private val __db: RoomDatabase,
) : MessageDao {
    /**
     * Holds one reusable adapter that turns a Message into the eight bound parameters of the
     * insert statement; both insert and insertAll go through it.
     */
    private val __insertAdapterOfMessage =
        object : EntityInsertAdapter<Message>() {
            // OR REPLACE means a row that breaks a uniqueness constraint is deleted and the new
            // row written in its place, so saving the same message twice updates it instead of
            // failing.
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Message` (`dialog_with`,`from`,`to`,`timestamp`,`decrypted_message`,`isUnread`,`isRemoved`,`messageId`) VALUES (?,?,?,?,?,?,?,?)"

            protected override fun bind(
                statement: SQLiteStatement,
                entity: Message,
            ) {
                // Parameter positions 1 to 8 must follow the column order in createQuery; swapping
                // two binds would store values in the wrong columns without any error.
                statement.bindText(1, entity.dialogWith)
                statement.bindText(2, entity.from)
                statement.bindText(3, entity.to)
                statement.bindLong(4, entity.timestamp)
                // decryptedMessage is the only nullable field, so it alone needs the bindNull
                // branch; a null is stored as SQL NULL, not as text.
                val _tmpDecryptedMessage = entity.decryptedMessage
                if (_tmpDecryptedMessage == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpDecryptedMessage)
                }
                // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false,
                // and the readers turn any non-zero value back into true.
                val _tmp = if (entity.isUnread) 1L else 0L
                statement.bindLong(6, _tmp)
                val _tmp_1 = if (entity.isRemoved) 1L else 0L
                statement.bindLong(7, _tmp_1)
                statement.bindText(8, entity.messageId)
            }
        }

    /**
     * The insert runs inside a write transaction, so the row is either fully stored or not at all.
     */
    public override fun insert(message: Message) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfMessage.insert(_connection, message)
        }
    }

    /**
     * Passing the whole list lets the adapter insert every element inside the same single
     * transaction; if one insert throws, the transaction is not committed, so none of the list is
     * kept. An empty list inserts nothing.
     */
    public override fun insertAll(message: List<Message>) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfMessage.insert(_connection, message)
        }
    }

    /**
     * Returns every row, including messages flagged as removed, in whatever order SQLite yields
     * them, since the query has no ORDER BY.
     */
    public override fun getAllMessages(): List<Message> {
        val _sql: String = "SELECT * FROM Message"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement whether reading succeeds or throws, so a
            // failed read does not leave the prepared statement open.
            try {
                // Column positions are looked up by name once before the loop;
                // getColumnIndexOrThrow throws if a column is missing, so a schema without one of
                // these eight columns fails here rather than while reading rows.
                val _columnIndexOfDialogWith: Int = getColumnIndexOrThrow(_stmt, "dialog_with")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfDecryptedMessage: Int = getColumnIndexOrThrow(_stmt, "decrypted_message")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
                val _columnIndexOfIsRemoved: Int = getColumnIndexOrThrow(_stmt, "isRemoved")
                val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
                val _result: MutableList<Message> = mutableListOf<Message>()
                // step() advances to the next row and returns false after the last one, so an
                // empty table yields an empty list, never null.
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpDialogWith: String
                    _tmpDialogWith = _stmt.getText(_columnIndexOfDialogWith)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpTo: String
                    _tmpTo = _stmt.getText(_columnIndexOfTo)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    // isNull is checked first because a NULL decrypted_message must become Kotlin
                    // null; the other text columns are read directly and assumed non-null.
                    val _tmpDecryptedMessage: String?
                    if (_stmt.isNull(_columnIndexOfDecryptedMessage)) {
                        _tmpDecryptedMessage = null
                    } else {
                        _tmpDecryptedMessage = _stmt.getText(_columnIndexOfDecryptedMessage)
                    }
                    val _tmpIsUnread: Boolean
                    val _tmp: Int
                    // A stored 1 gives true and 0 gives false; any other non-zero value, such as
                    // 2, would also read as true.
                    _tmp = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp != 0
                    val _tmpIsRemoved: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsRemoved).toInt()
                    _tmpIsRemoved = _tmp_1 != 0
                    val _tmpMessageId: String
                    _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
                    // Constructor arguments are passed by position, so they must stay in the same
                    // order as Message's own parameters.
                    _item = Message(_tmpDialogWith,_tmpFrom,_tmpTo,_tmpTimestamp,_tmpDecryptedMessage,_tmpIsUnread,_tmpIsRemoved,_tmpMessageId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Counts all rows, removed ones included.
     */
    public override fun getMessagesCount(): Int {
        val _sql: String = "SELECT COUNT(*) FROM Message"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                // COUNT(*) always produces one row, so an empty table gives 0 through the first
                // branch; the else branch only runs if the statement returns no row at all.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Lists each dialog partner that has at least one non-removed message sent by or to username.
     */
    public override fun getDistinctDialogs(username: String): List<String> {
        // GROUP BY collapses rows to one per dialog_with. Example: for username ann, rows (bob,
        // from ann), (bob, to ann) and (cy, to ann, removed) give just [bob]. Without an ORDER BY,
        // the order of names is not fixed by the query.
        val _sql: String = "SELECT dialog_with FROM Message WHERE isRemoved = 0 AND (`from` = ? OR `to` = ?) GROUP BY `dialog_with`"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The same username is bound twice because the SQL uses two separate placeholders,
                // one for `from` and one for `to`.
                _stmt.bindText(1, username)
                _stmt.bindText(2, username)
                val _result: MutableList<String> = mutableListOf<String>()
                while (_stmt.step()) {
                    val _item: String
                    _item = _stmt.getText(0)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the newest non-removed message in a dialog, or null when the dialog has none or all
     * of its messages are removed.
     */
    public override fun getLastMessage(dialogWith: String): Message? {
        val _sql: String =
            "SELECT * FROM Message WHERE `dialog_with` = ? AND isRemoved = 0 ORDER BY timestamp DESC LIMIT 1"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, dialogWith)
                val _columnIndexOfDialogWith: Int = getColumnIndexOrThrow(_stmt, "dialog_with")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfDecryptedMessage: Int = getColumnIndexOrThrow(_stmt, "decrypted_message")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
                val _columnIndexOfIsRemoved: Int = getColumnIndexOrThrow(_stmt, "isRemoved")
                val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
                // LIMIT 1 means at most one row, so a single step decides between building a
                // Message and returning null.
                val _result: Message?
                if (_stmt.step()) {
                    val _tmpDialogWith: String
                    _tmpDialogWith = _stmt.getText(_columnIndexOfDialogWith)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpTo: String
                    _tmpTo = _stmt.getText(_columnIndexOfTo)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpDecryptedMessage: String?
                    if (_stmt.isNull(_columnIndexOfDecryptedMessage)) {
                        _tmpDecryptedMessage = null
                    } else {
                        _tmpDecryptedMessage = _stmt.getText(_columnIndexOfDecryptedMessage)
                    }
                    val _tmpIsUnread: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp != 0
                    val _tmpIsRemoved: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsRemoved).toInt()
                    _tmpIsRemoved = _tmp_1 != 0
                    val _tmpMessageId: String
                    _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
                    _result = Message(_tmpDialogWith,_tmpFrom,_tmpTo,_tmpTimestamp,_tmpDecryptedMessage,_tmpIsUnread,_tmpIsRemoved,_tmpMessageId)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Pages through one dialog newest first. Example: offset 20 with limit 20 skips the 20 latest
     * visible messages and returns the next 20, so the page holds the 21st to 40th newest.
     */
    public override fun getDialog(
        dialogWith: String,
        offset: Int,
        limit: Int,
    ): List<Message> {
        // LIMIT is bound before OFFSET because that is the order of the placeholders in the SQL,
        // even though the method receives offset first.
        val _sql: String =
            "SELECT * FROM Message WHERE `dialog_with` = ? AND isRemoved = 0 ORDER BY timestamp DESC LIMIT ? OFFSET ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // The placeholder indexes are set explicitly; putting offset at 2 and limit at 3
                // would swap page size and start position.
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, dialogWith)
                _argIndex = 2
                _stmt.bindLong(_argIndex, limit.toLong())
                _argIndex = 3
                _stmt.bindLong(_argIndex, offset.toLong())
                val _columnIndexOfDialogWith: Int = getColumnIndexOrThrow(_stmt, "dialog_with")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfDecryptedMessage: Int = getColumnIndexOrThrow(_stmt, "decrypted_message")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
                val _columnIndexOfIsRemoved: Int = getColumnIndexOrThrow(_stmt, "isRemoved")
                val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpDialogWith: String
                    _tmpDialogWith = _stmt.getText(_columnIndexOfDialogWith)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpTo: String
                    _tmpTo = _stmt.getText(_columnIndexOfTo)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpDecryptedMessage: String?
                    if (_stmt.isNull(_columnIndexOfDecryptedMessage)) {
                        _tmpDecryptedMessage = null
                    } else {
                        _tmpDecryptedMessage = _stmt.getText(_columnIndexOfDecryptedMessage)
                    }
                    val _tmpIsUnread: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp != 0
                    val _tmpIsRemoved: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsRemoved).toInt()
                    _tmpIsRemoved = _tmp_1 != 0
                    val _tmpMessageId: String
                    _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
                    _item = Message(_tmpDialogWith,_tmpFrom,_tmpTo,_tmpTimestamp,_tmpDecryptedMessage,_tmpIsUnread,_tmpIsRemoved,_tmpMessageId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Finds visible messages whose decrypted text contains searchText, newest first; rows with a
     * NULL decrypted_message never match.
     */
    public override fun searchMessages(searchText: String): List<Message> {
        // The SQL wraps the argument with % on both sides, so "hi" becomes the pattern %hi%. In
        // SQLite, LIKE ignores case for ASCII letters, and a % or _ inside searchText also acts as
        // a wildcard.
        val _sql: String =
            "SELECT * FROM Message WHERE decrypted_message LIKE '%' || ? || '%' AND isRemoved = 0 ORDER BY timestamp DESC"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // An empty searchText gives the pattern %%, which matches every visible message
                // with non-null text.
                _stmt.bindText(1, searchText)
                val _columnIndexOfDialogWith: Int = getColumnIndexOrThrow(_stmt, "dialog_with")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfDecryptedMessage: Int = getColumnIndexOrThrow(_stmt, "decrypted_message")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
                val _columnIndexOfIsRemoved: Int = getColumnIndexOrThrow(_stmt, "isRemoved")
                val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpDialogWith: String
                    _tmpDialogWith = _stmt.getText(_columnIndexOfDialogWith)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpTo: String
                    _tmpTo = _stmt.getText(_columnIndexOfTo)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpDecryptedMessage: String?
                    if (_stmt.isNull(_columnIndexOfDecryptedMessage)) {
                        _tmpDecryptedMessage = null
                    } else {
                        _tmpDecryptedMessage = _stmt.getText(_columnIndexOfDecryptedMessage)
                    }
                    val _tmpIsUnread: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp != 0
                    val _tmpIsRemoved: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsRemoved).toInt()
                    _tmpIsRemoved = _tmp_1 != 0
                    val _tmpMessageId: String
                    _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
                    _item = Message(_tmpDialogWith,_tmpFrom,_tmpTo,_tmpTimestamp,_tmpDecryptedMessage,_tmpIsUnread,_tmpIsRemoved,_tmpMessageId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Despite returning a list, LIMIT 1 makes the result hold at most one message: the newest
     * visible one whose dialog_with contains searchText.
     */
    public override fun searchDialog(searchText: String): List<Message> {
        // The match is on the partner name in dialog_with, not on the message text; for example,
        // searching "bo" can match a dialog with "bob".
        val _sql: String =
            "SELECT * FROM Message WHERE dialog_with LIKE '%' || ? || '%' AND isRemoved = 0 ORDER BY timestamp DESC LIMIT 1"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, searchText)
                val _columnIndexOfDialogWith: Int = getColumnIndexOrThrow(_stmt, "dialog_with")
                val _columnIndexOfFrom: Int = getColumnIndexOrThrow(_stmt, "from")
                val _columnIndexOfTo: Int = getColumnIndexOrThrow(_stmt, "to")
                val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
                val _columnIndexOfDecryptedMessage: Int = getColumnIndexOrThrow(_stmt, "decrypted_message")
                val _columnIndexOfIsUnread: Int = getColumnIndexOrThrow(_stmt, "isUnread")
                val _columnIndexOfIsRemoved: Int = getColumnIndexOrThrow(_stmt, "isRemoved")
                val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
                val _result: MutableList<Message> = mutableListOf<Message>()
                while (_stmt.step()) {
                    val _item: Message
                    val _tmpDialogWith: String
                    _tmpDialogWith = _stmt.getText(_columnIndexOfDialogWith)
                    val _tmpFrom: String
                    _tmpFrom = _stmt.getText(_columnIndexOfFrom)
                    val _tmpTo: String
                    _tmpTo = _stmt.getText(_columnIndexOfTo)
                    val _tmpTimestamp: Long
                    _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
                    val _tmpDecryptedMessage: String?
                    if (_stmt.isNull(_columnIndexOfDecryptedMessage)) {
                        _tmpDecryptedMessage = null
                    } else {
                        _tmpDecryptedMessage = _stmt.getText(_columnIndexOfDecryptedMessage)
                    }
                    val _tmpIsUnread: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsUnread).toInt()
                    _tmpIsUnread = _tmp != 0
                    val _tmpIsRemoved: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsRemoved).toInt()
                    _tmpIsRemoved = _tmp_1 != 0
                    val _tmpMessageId: String
                    _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
                    _item = Message(_tmpDialogWith,_tmpFrom,_tmpTo,_tmpTimestamp,_tmpDecryptedMessage,_tmpIsUnread,_tmpIsRemoved,_tmpMessageId)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the decrypted text of the message with this id, including removed messages. It
     * returns null both when no row has the id and when the row exists but its decrypted_message
     * is NULL, so callers cannot tell these two cases apart.
     */
    public override fun hasPrimaryKey(key: String): String? {
        val _sql: String = "SELECT decrypted_message FROM Message WHERE messageId = ? LIMIT 1"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, key)
                val _result: String?
                if (_stmt.step()) {
                    val _tmp: String?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getText(0)
                    }
                    _result = _tmp
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets the unread flag of one message; an id that matches no row changes nothing and raises no
     * error.
     */
    public override fun setReadStatus(
        messageId: String,
        isUnread: Boolean,
    ) {
        // Only isUnread is written; the removed flag and all other columns stay as they were.
        val _sql: String = "UPDATE Message SET isUnread=? WHERE messageId = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Long = if (isUnread) 1L else 0L
                _stmt.bindLong(_argIndex, _tmp)
                _argIndex = 2
                _stmt.bindText(_argIndex, messageId)
                // For an UPDATE, a single step runs the whole statement; no affected-row count is
                // read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Marks every message in the dialog read or unread at once, including messages flagged as
     * removed.
     */
    public override fun setReadStatusForDialog(
        dialogWith: String,
        isUnread: Boolean,
    ) {
        val _sql: String = "UPDATE Message SET isUnread=? WHERE `dialog_with` = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Long = if (isUnread) 1L else 0L
                _stmt.bindLong(_argIndex, _tmp)
                _argIndex = 2
                _stmt.bindText(_argIndex, dialogWith)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removal is a soft delete: setting true hides the message from the filtered queries, and
     * setting false shows it again, since the row is never deleted.
     */
    public override fun setRemoved(
        messageId: String,
        isRemoved: Boolean,
    ) {
        val _sql: String = "UPDATE Message SET isRemoved=? WHERE messageId = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Long = if (isRemoved) 1L else 0L
                _stmt.bindLong(_argIndex, _tmp)
                _argIndex = 2
                _stmt.bindText(_argIndex, messageId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Flags or unflags every message in a dialog. Once all of its messages are flagged, the dialog
     * drops out of getDistinctDialogs and getLastMessage returns null for it.
     */
    public override fun setRemovedDialog(
        dialogWith: String,
        isRemoved: Boolean,
    ) {
        val _sql: String = "UPDATE Message SET isRemoved=? WHERE `dialog_with` = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Long = if (isRemoved) 1L else 0L
                _stmt.bindLong(_argIndex, _tmp)
                _argIndex = 2
                _stmt.bindText(_argIndex, dialogWith)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * getRequiredConverters returns an empty list because every Message field is stored as text or
     * an integer without a type converter.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
