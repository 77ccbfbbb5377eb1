/*
 * Implements PayCashCityDao against the PayCashCity table, whose rows hold an id, a name and a
 * countryId. insertAll binds each city through one INSERT OR REPLACE adapter inside a transaction.
 * Every read prepares its SELECT, binds its arguments, resolves column positions by name and maps
 * each row to a PayCashCity. getOther and getCityById expect a row and throw when none exists,
 * while the list reads return an empty list. Statements are closed in finally, so a failed read
 * still releases them.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.remote.model.paycash.PayCashCity

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PayCashCityDao_Impl(
  __db: RoomDatabase,
) : PayCashCityDao {
  private val __db: RoomDatabase

  /**
   * One adapter is reused for every city in a list.
   */
  private val __insertAdapterOfPayCashCity: EntityInsertAdapter<PayCashCity>
  init {
    this.__db = __db
    this.__insertAdapterOfPayCashCity = object : EntityInsertAdapter<PayCashCity>() {
      // OR REPLACE deletes an existing row with a conflicting key before inserting. Re-sending
      // city 5 with a new name therefore leaves one row 5 holding the new name, and rows absent
      // from the list are kept.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PayCashCity` (`id`,`name`,`countryId`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PayCashCity) {
        statement.bindLong(1, entity.id.toLong())
        // The name is bound as non-null text, and countryId is bound as a plain integer, -1
        // included.
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.countryId.toLong())
      }
    }
  }

  /**
   * The whole list is written in one transaction, so a failure rolls back the cities already
   * inserted in that call.
   */
  public override fun insertAll(data: List<PayCashCity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPayCashCity.insert(_connection, data)
  }

  /**
   * Returns only cities of the given country, and an unknown countryId gives an empty list.
   */
  public override fun getAll(countryId: Int): List<PayCashCity> {
    val _sql: String = "SELECT * FROM PayCashCity WHERE countryId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, countryId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: MutableList<PayCashCity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashCity
          val _tmpId: Int
          // The id is read as a Long and narrowed to Int to fit the entity.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _item = PayCashCity(_tmpId,_tmpName,_tmpCountryId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * There is no filter, so the countryId -1 city is included.
   */
  public override fun getAll(): List<PayCashCity> {
    val _sql: String = "SELECT * FROM PayCashCity"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: MutableList<PayCashCity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashCity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _item = PayCashCity(_tmpId,_tmpName,_tmpCountryId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the city kept under countryId -1. If more than one exists, the first row stepped is
   * returned.
   */
  public override fun getOther(): PayCashCity {
    val _sql: String = "SELECT * FROM PayCashCity WHERE countryId = -1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: PayCashCity
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _result = PayCashCity(_tmpId,_tmpName,_tmpCountryId)
        } else {
          // An empty result throws IllegalStateException because the return type cannot be null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <online.landanor.app.data.remote.model.paycash.PayCashCity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like getOther but looks up by id. A missing id throws here as well, so callers must pass
   * an id that is stored.
   */
  public override fun getCityById(cityId: Int): PayCashCity {
    val _sql: String = "SELECT * FROM PayCashCity WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cityId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: PayCashCity
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _result = PayCashCity(_tmpId,_tmpName,_tmpCountryId)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <online.landanor.app.data.remote.model.paycash.PayCashCity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchCity(searchText: String, countryId: Int): List<PayCashCity> {
    // Substring match on name within one country: searchText "or" matches names containing "or".
    // Empty text matches every city of that country, and % or _ in the text act as wildcards.
    val _sql: String = "SELECT * FROM PayCashCity WHERE countryId = ? AND name LIKE '%' || ? || '%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, countryId.toLong())
        // The bind order follows the ? marks: countryId at position 1, searchText at position 2.
        _argIndex = 2
        _stmt.bindText(_argIndex, searchText)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: MutableList<PayCashCity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashCity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _item = PayCashCity(_tmpId,_tmpName,_tmpCountryId)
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
