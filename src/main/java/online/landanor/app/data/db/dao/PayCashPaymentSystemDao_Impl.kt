/*
 * Implements the payment system queries over a RoomDatabase by preparing SQLite statements
 * directly. Each method runs inside performBlocking, binds its arguments, steps through the rows
 * and rebuilds PayCashPaymentSystem objects. One shared Converters instance turns the currency
 * list into JSON text on insert and back on read. The insert adapter is built once in the
 * constructor and reused by every insertAll call.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.db.Converters
import online.landanor.app.data.remote.model.paycash.PayCashCurrency
import online.landanor.app.data.remote.model.paycash.PayCashPaymentSystem

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PayCashPaymentSystemDao_Impl(
  __db: RoomDatabase,
) : PayCashPaymentSystemDao {
  private val __db: RoomDatabase

  /**
   * Shared by the insert adapter and all three readers, so the JSON that is written and the JSON
   * that is read go through the same converter.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfPayCashPaymentSystem: EntityInsertAdapter<PayCashPaymentSystem>
  init {
    this.__db = __db
    this.__insertAdapterOfPayCashPaymentSystem = object : EntityInsertAdapter<PayCashPaymentSystem>() {
      // OR REPLACE makes a row with an existing id overwrite the stored one instead of failing the
      // batch.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PayCashPaymentSystem` (`id`,`name`,`currencies`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PayCashPaymentSystem) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        // The currency list is not a column type SQLite knows, so it is stored as one JSON text
        // value.
        statement.bindText(3, __converters.currenciesToJson(entity.currencies))
      }
    }
  }

  /**
   * Writable and inside one transaction, so the whole list is stored together; an empty list
   * writes nothing.
   */
  public override fun insertAll(data: List<PayCashPaymentSystem>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPayCashPaymentSystem.insert(_connection, data)
  }

  public override fun getAll(): List<PayCashPaymentSystem> {
    val _sql: String = "SELECT * FROM PayCashPaymentSystem"
    // Read-only and without a transaction; the lambda's value becomes the method's result.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so this throws if the table lacks one of them, rather
        // than reading the wrong column.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrencies: Int = getColumnIndexOrThrow(_stmt, "currencies")
        val _result: MutableList<PayCashPaymentSystem> = mutableListOf()
        // step() moves to the next row and returns false after the last one, so an empty table
        // gives an empty list.
        while (_stmt.step()) {
          val _item: PayCashPaymentSystem
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCurrencies: List<PayCashCurrency>
          val _tmp_currencies: String
          _tmp_currencies = _stmt.getText(_columnIndexOfCurrencies)
          _tmpCurrencies = __converters.jsonToCurrencies(_tmp_currencies)
          _item = PayCashPaymentSystem(_tmpId,_tmpName,_tmpCurrencies)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when a converter or a column lookup
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun getPaymentSystemById(paymentSystemId: Int): PayCashPaymentSystem {
    val _sql: String = "SELECT * FROM PayCashPaymentSystem WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Argument indexes start at 1.
        _stmt.bindLong(_argIndex, paymentSystemId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrencies: Int = getColumnIndexOrThrow(_stmt, "currencies")
        val _result: PayCashPaymentSystem
        // Only the first row is read; if no row matches, the call throws an IllegalStateException
        // instead of returning null.
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCurrencies: List<PayCashCurrency>
          val _tmp_currencies: String
          _tmp_currencies = _stmt.getText(_columnIndexOfCurrencies)
          _tmpCurrencies = __converters.jsonToCurrencies(_tmp_currencies)
          _result = PayCashPaymentSystem(_tmpId,_tmpName,_tmpCurrencies)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <online.landanor.app.data.remote.model.paycash.PayCashPaymentSystem>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchPaymentSystem(searchText: String): List<PayCashPaymentSystem> {
    val _sql: String = "SELECT * FROM PayCashPaymentSystem WHERE name LIKE '%' || ? || '%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as a parameter, so the text needs no quoting; the SQL adds the surrounding %
        // signs.
        _stmt.bindText(_argIndex, searchText)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrencies: Int = getColumnIndexOrThrow(_stmt, "currencies")
        val _result: MutableList<PayCashPaymentSystem> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashPaymentSystem
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCurrencies: List<PayCashCurrency>
          val _tmp_currencies: String
          _tmp_currencies = _stmt.getText(_columnIndexOfCurrencies)
          _tmpCurrencies = __converters.jsonToCurrencies(_tmp_currencies)
          _item = PayCashPaymentSystem(_tmpId,_tmpName,_tmpCurrencies)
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
     * No converters need to be supplied to the database builder, because Converters is created
     * here directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
