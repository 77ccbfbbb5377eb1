/*
 * Implements UserInteractionDao over a RoomDatabase by running fixed SQL on a connection borrowed
 * through performBlocking. Reads pass read-only mode without a transaction, while insert and
 * update run as writes inside a transaction. Each query prepares a statement, binds its arguments
 * from index 1, steps through the rows to build UserInteraction objects from userName and
 * interactionsCount, and closes the statement in a finally block. Insert never overwrites an
 * existing row, so a stored count changes only through updateInteractionCount.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.db.model.UserInteraction

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class UserInteractionDao_Impl(
  __db: RoomDatabase,
) : UserInteractionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUserInteraction: EntityInsertAdapter<UserInteraction>
  init {
    this.__db = __db
    this.__insertAdapterOfUserInteraction = object : EntityInsertAdapter<UserInteraction>() {
      // OR IGNORE skips a row that breaks a constraint instead of throwing, so inserting again
      // keeps the stored count.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `UserInteraction` (`userName`,`interactionsCount`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserInteraction): Unit {
        statement.bindText(1, entity.userName)
        // SQLite integers are 64-bit, so the Int count is widened before binding.
        statement.bindLong(2, entity.interactionsCount.toLong())
      }
    }
  }

  /**
   * The flags mean not read-only and run inside a transaction, so the insert commits or rolls back
   * as one unit.
   */
  public override fun insert(userInteraction: UserInteraction): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUserInteraction.insert(_connection, userInteraction)
  }

  public override fun searchUsers(searchText: String): List<UserInteraction> {
    // The pattern matches searchText anywhere in the name; for example, "and" matches "Landanor".
    // Any % or _ in searchText also act as wildcards. The results are capped at the 100 highest
    // counts.
    val _sql: String = "SELECT * FROM UserInteraction WHERE userName LIKE '%' || ? || '%' ORDER BY interactionsCount DESC LIMIT 100"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, searchText)
        // Column positions are found by name once, before the loop, and the call throws if a
        // column is absent.
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfInteractionsCount: Int = getColumnIndexOrThrow(_stmt, "interactionsCount")
        val _result: MutableList<UserInteraction> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserInteraction
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpInteractionsCount: Int
          // The stored 64-bit value is narrowed with toInt, which keeps only its low 32 bits.
          _tmpInteractionsCount = _stmt.getLong(_columnIndexOfInteractionsCount).toInt()
          _item = UserInteraction(_tmpUserName,_tmpInteractionsCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(): List<UserInteraction> {
    // The same mapping as searchUsers, with no name filter, gives the 100 users with the most
    // interactions.
    val _sql: String = "SELECT * FROM UserInteraction ORDER BY interactionsCount DESC LIMIT 100"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
        val _columnIndexOfInteractionsCount: Int = getColumnIndexOrThrow(_stmt, "interactionsCount")
        val _result: MutableList<UserInteraction> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserInteraction
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpInteractionsCount: Int
          _tmpInteractionsCount = _stmt.getLong(_columnIndexOfInteractionsCount).toInt()
          _item = UserInteraction(_tmpUserName,_tmpInteractionsCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null both when no row has this name and when the stored count is NULL.
   */
  public override fun getInteractionsCount(userName: String): Int? {
    val _sql: String = "SELECT interactionsCount FROM UserInteraction WHERE userName = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userName)
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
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
   * If no row has this name, nothing changes and no row is inserted, so callers must insert first.
   */
  public override fun updateInteractionCount(userName: String, interactionCount: Int): Unit {
    val _sql: String = "UPDATE UserInteraction SET interactionsCount=? WHERE userName = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, interactionCount.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, userName)
        // Stepping once runs the UPDATE, and its result is not checked.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because both columns bind directly as text and integer, so no type
     * converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
