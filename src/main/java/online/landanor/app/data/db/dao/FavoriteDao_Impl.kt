/*
 * Stores Favorite rows (id, eosAccount, name) in the Favorite table of the given RoomDatabase and
 * reads them back. The init block prepares an insert, a delete and an update adapter, and each one
 * turns a Favorite into bound SQL parameters. insert, update and delete hand a Favorite to its
 * adapter, while getAll, getByAccount and removeByUsername prepare their own statements. Each
 * method runs its work inside performBlocking on the shared database, and each statement a method
 * prepares itself is closed in a finally block.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.db.model.Favorite

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class FavoriteDao_Impl(
  __db: RoomDatabase,
) : FavoriteDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfFavorite: EntityInsertAdapter<Favorite>
  private val __deleteAdapterOfFavorite: EntityDeleteOrUpdateAdapter<Favorite>
  private val __updateAdapterOfFavorite: EntityDeleteOrUpdateAdapter<Favorite>
  init {
    this.__db = __db
    this.__insertAdapterOfFavorite = object : EntityInsertAdapter<Favorite>() {
      // nullif turns a bound id of 0 into NULL so SQLite picks the key. For example, Favorite(0,
      // a, n) gets a fresh id, while Favorite(7, a, n) is stored with id 7 and aborts with a
      // constraint error if id 7 already exists.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `Favorite` (`id`,`eosAccount`,`name`) VALUES (nullif(?, 0),?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Favorite) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.eosAccount)
        statement.bindText(3, entity.name)
      }
    }
    this.__deleteAdapterOfFavorite = object : EntityDeleteOrUpdateAdapter<Favorite>() {
      // The delete matches on id only, so the eosAccount and name of the passed object play no
      // part. An id with no row deletes nothing.
      protected override fun createQuery(): String = "DELETE FROM `Favorite` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Favorite) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfFavorite = object : EntityDeleteOrUpdateAdapter<Favorite>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `Favorite` SET `id` = ?,`eosAccount` = ?,`name` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Favorite) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.eosAccount)
        statement.bindText(3, entity.name)
        // The fourth parameter repeats the id for the WHERE clause, so the row is found by its own
        // id and this adapter cannot move a row to a new id. No matching row means no change.
        statement.bindLong(4, entity.id.toLong())
      }
    }
  }

  /**
   * The flags run the write as not read-only and inside a transaction. A conflicting id makes the
   * insert abort and throw.
   */
  public override fun insert(favorite: Favorite): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfFavorite.insert(_connection, favorite)
  }

  public override fun update(favorite: Favorite): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfFavorite.handle(_connection, favorite)
  }

  /**
   * Reads every row in the order SQLite returns them, and an empty table gives an empty list.
   * Column positions are looked up by name once before the loop, and getColumnIndexOrThrow fails
   * if a column is missing.
   */
  public override fun getAll(): List<Favorite> {
    val _sql: String = "SELECT * FROM Favorite"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEosAccount: Int = getColumnIndexOrThrow(_stmt, "eosAccount")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<Favorite> = mutableListOf()
        while (_stmt.step()) {
          val _item: Favorite
          val _tmpId: Int
          // The stored integer is read as a Long and narrowed to Int to fit the entity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEosAccount: String
          _tmpEosAccount = _stmt.getText(_columnIndexOfEosAccount)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = Favorite(_tmpId,_tmpEosAccount,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or read throws.
        _stmt.close()
      }
    }
  }

  public override fun delete(favorite: Favorite): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfFavorite.handle(_connection, favorite)
  }

  /**
   * Returns null when no row has that account. If several rows share it, LIMIT 1 returns only one,
   * and with no ORDER BY which one is not fixed.
   */
  public override fun getByAccount(eosAccount: String): Favorite? {
    val _sql: String = "SELECT * FROM Favorite WHERE eosAccount = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, eosAccount)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfEosAccount: Int = getColumnIndexOrThrow(_stmt, "eosAccount")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: Favorite?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpEosAccount: String
          _tmpEosAccount = _stmt.getText(_columnIndexOfEosAccount)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _result = Favorite(_tmpId,_tmpEosAccount,_tmpName)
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
   * Deletes every row with that eosAccount, not just one. A single step() executes the DELETE, and
   * no match is not an error.
   */
  public override fun removeByUsername(eosAccount: String): Unit {
    val _sql: String = "DELETE FROM Favorite WHERE eosAccount = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, eosAccount)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list: this DAO needs no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
