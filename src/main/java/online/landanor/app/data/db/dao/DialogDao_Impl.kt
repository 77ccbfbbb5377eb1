/*
 * Implements DialogDao with Room's connection API, and every method runs its SQL through
 * performBlocking on the database it is given. Writes go through a prebuilt insert adapter or
 * through UPDATE statements. Reads prepare a statement, resolve column indexes, step through the
 * rows to build Dialog objects, and close the statement in a finally block. The isRemoved flag
 * hides dialogs softly: the list and the unread sum skip flagged rows, but getDialog still finds
 * them.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.db.model.Dialog

class DialogDao_Impl(
  __db: RoomDatabase,
) : DialogDao {
  /**
   * Database that every query in this class is run against; it is assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Reusable insert adapter, built once in init so each insert only has to bind values.
   */
  private val __insertAdapterOfDialog: EntityInsertAdapter<Dialog>
  init {
    this.__db = __db
    this.__insertAdapterOfDialog = object : EntityInsertAdapter<Dialog>() {
      // INSERT OR REPLACE means a Dialog that clashes with an existing row on a primary or unique
      // key overwrites that row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Dialog` (`dialogWith`,`lastMessage`,`unreadCount`,`timestamp`,`isRemoved`) VALUES (?,?,?,?,?)"

      // Parameter indexes 1 to 5 follow the column order in createQuery, so the two must change
      // together.
      protected override fun bind(statement: SQLiteStatement, entity: Dialog) {
        statement.bindText(1, entity.dialogWith)
        val _tmpLastMessage: String? = entity.lastMessage
        if (_tmpLastMessage == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLastMessage)
        }
        statement.bindLong(3, entity.unreadCount.toLong())
        statement.bindLong(4, entity.timestamp)
        // The Boolean is stored as an integer, 1 for true and 0 for false.
        val _tmp: Int = if (entity.isRemoved) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
  }

  /**
   * The arguments false and true make this a write that runs inside a transaction.
   */
  public override fun insert(dialog: Dialog): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfDialog.insert(_connection, dialog)
  }

  public override fun getDialogs(): List<Dialog> {
    // Dialogs flagged as removed are left out of the list.
    val _sql: String = "SELECT * FROM Dialog WHERE isRemoved = 0"
    // The arguments true and false make this a read-only query with no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up once before the loop and throw if the result lacks a
        // column.
        val _columnIndexOfDialogWith: Int = getColumnIndexOrThrow(_stmt, "dialogWith")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsRemoved: Int = getColumnIndexOrThrow(_stmt, "isRemoved")
        val _result: MutableList<Dialog> = mutableListOf()
        while (_stmt.step()) {
          val _item: Dialog
          val _tmpDialogWith: String
          _tmpDialogWith = _stmt.getText(_columnIndexOfDialogWith)
          val _tmpLastMessage: String?
          if (_stmt.isNull(_columnIndexOfLastMessage)) {
            _tmpLastMessage = null
          } else {
            _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          }
          val _tmpUnreadCount: Int
          // The column is read as a Long and narrowed to Int.
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsRemoved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRemoved).toInt()
          // Any nonzero stored value counts as removed.
          _tmpIsRemoved = _tmp != 0
          _item = Dialog(_tmpDialogWith,_tmpLastMessage,_tmpUnreadCount,_tmpTimestamp,_tmpIsRemoved)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getDialog(dialogWith: String): Dialog? {
    val _sql: String = "SELECT * FROM Dialog WHERE dialogWith=?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, dialogWith)
        val _columnIndexOfDialogWith: Int = getColumnIndexOrThrow(_stmt, "dialogWith")
        val _columnIndexOfLastMessage: Int = getColumnIndexOrThrow(_stmt, "lastMessage")
        val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unreadCount")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfIsRemoved: Int = getColumnIndexOrThrow(_stmt, "isRemoved")
        val _result: Dialog?
        if (_stmt.step()) {
          val _tmpDialogWith: String
          _tmpDialogWith = _stmt.getText(_columnIndexOfDialogWith)
          val _tmpLastMessage: String?
          if (_stmt.isNull(_columnIndexOfLastMessage)) {
            _tmpLastMessage = null
          } else {
            _tmpLastMessage = _stmt.getText(_columnIndexOfLastMessage)
          }
          val _tmpUnreadCount: Int
          _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
          val _tmpTimestamp: Long
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          val _tmpIsRemoved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsRemoved).toInt()
          _tmpIsRemoved = _tmp != 0
          _result = Dialog(_tmpDialogWith,_tmpLastMessage,_tmpUnreadCount,_tmpTimestamp,_tmpIsRemoved)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getUnreadCount(): Int {
    // SUM gives one row. If no dialog qualifies the sum is NULL, and SQLite reads NULL as 0. For
    // example, unread counts of 2 and 3 in dialogs that are not removed, plus 4 in a removed one,
    // give 5.
    val _sql: String = "SELECT SUM(unreadCount) FROM Dialog WHERE isRemoved=0"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // toInt keeps only the low 32 bits, so a sum beyond the Int range would wrap.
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
   * Updates every row whose dialogWith matches; with no match nothing changes and nothing is
   * thrown.
   */
  public override fun setRemovedDialog(dialogWith: String, isRemoved: Boolean): Unit {
    val _sql: String = "UPDATE Dialog SET isRemoved=? WHERE dialogWith = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Parameter 1 is the flag stored as 1 or 0, and parameter 2 is the dialog key.
        val _tmp: Int = if (isRemoved) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, dialogWith)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only unreadCount is reset to 0; lastMessage and timestamp keep their values.
   */
  public override fun readDialog(dialogWith: String): Unit {
    val _sql: String = "UPDATE Dialog SET unreadCount=0 WHERE dialogWith = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, dialogWith)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The queries need no type converters, so the list is empty.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
