/*
 * Implements PayCashCountryDao against the PayCashCountry table, whose rows hold an id and a name.
 * insertAll writes through one INSERT OR REPLACE adapter in a transaction. Each read prepares its
 * SELECT, binds its arguments, finds columns by name and maps rows to PayCashCountry. The list
 * queries exclude the id -1 row and getOther returns it alone, while both single-row reads throw
 * when their row is missing.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.remote.model.paycash.PayCashCountry

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PayCashCountryDao_Impl(
  __db: RoomDatabase,
) : PayCashCountryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPayCashCountry: EntityInsertAdapter<PayCashCountry>
  init {
    this.__db = __db
    this.__insertAdapterOfPayCashCountry = object : EntityInsertAdapter<PayCashCountry>() {
      // A country whose id is already stored replaces that row, so sending country 4 again with a
      // new name leaves one row 4. Countries not in the list are not removed.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PayCashCountry` (`id`,`name`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PayCashCountry) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
      }
    }
  }

  /**
   * All countries passed in one call are written in a single transaction.
   */
  public override fun insertAll(data: List<PayCashCountry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPayCashCountry.insert(_connection, data)
  }

  public override fun getAll(): List<PayCashCountry> {
    // The id != -1 condition keeps the -1 row out, so an empty table, or one holding only the -1
    // row, gives an empty list.
    val _sql: String = "SELECT * FROM PayCashCountry WHERE id != -1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<PayCashCountry> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashCountry
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = PayCashCountry(_tmpId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getOther(): PayCashCountry {
    // Expects the -1 row, and if none is stored the error below throws IllegalStateException.
    val _sql: String = "SELECT * FROM PayCashCountry WHERE id = -1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: PayCashCountry
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _result = PayCashCountry(_tmpId,_tmpName)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <online.landanor.app.data.remote.model.paycash.PayCashCountry>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike getAll, there is no -1 filter here, so countryId -1 finds the same row as getOther. Any
   * missing id throws.
   */
  public override fun getCountryById(countryId: Int): PayCashCountry {
    val _sql: String = "SELECT * FROM PayCashCountry WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, countryId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: PayCashCountry
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _result = PayCashCountry(_tmpId,_tmpName)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <online.landanor.app.data.remote.model.paycash.PayCashCountry>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchCountry(searchText: String): List<PayCashCountry> {
    // Substring match on name that still skips id -1. For example, "an" finds every other country
    // whose name contains "an". Empty text returns the same rows as getAll, and % or _ in the text
    // act as wildcards.
    val _sql: String = "SELECT * FROM PayCashCountry WHERE id != -1 AND name LIKE '%' || ? || '%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, searchText)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<PayCashCountry> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashCountry
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _item = PayCashCountry(_tmpId,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No type converter classes are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
