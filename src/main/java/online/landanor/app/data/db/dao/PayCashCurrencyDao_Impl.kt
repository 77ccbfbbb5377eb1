/*
 * Implements PayCashCurrencyDao against the PayCashCurrency table, whose rows hold id, name,
 * description, type, precision and a blockchains column. The blockchains list has no column type
 * of its own. A Converters instance therefore turns it into text when binding and parses that text
 * back into a list of PayCashBlockchain for every row read. insertAll passes each currency through
 * one INSERT OR REPLACE adapter in a transaction. Each read prepares a SELECT, binds its
 * arguments, resolves six column positions by name and builds one PayCashCurrency per row.
 * getCurrencyById throws when the id is absent, while the list reads return empty lists.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.db.Converters
import online.landanor.app.data.remote.model.paycash.PayCashBlockchain
import online.landanor.app.data.remote.model.paycash.PayCashCurrency

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PayCashCurrencyDao_Impl(
  __db: RoomDatabase,
) : PayCashCurrencyDao {
  private val __db: RoomDatabase

  /**
   * The insert adapter and every read share this one instance. Writes and reads must go through
   * the same converter so the stored text can be parsed back into blockchains.
   */
  private val __converters: Converters = Converters()

  private val __insertAdapterOfPayCashCurrency: EntityInsertAdapter<PayCashCurrency>
  init {
    this.__db = __db
    this.__insertAdapterOfPayCashCurrency = object : EntityInsertAdapter<PayCashCurrency>() {
      // OR REPLACE means a currency whose id is already stored replaces the old row. For example,
      // re-sending currency 2 with a new precision leaves one row 2. Rows not in the list stay.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `PayCashCurrency` (`id`,`name`,`description`,`type`,`precision`,`blockchains`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PayCashCurrency) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.description)
        statement.bindText(4, entity.type)
        // precision is stored as an integer column and read back narrowed to Int.
        statement.bindLong(5, entity.precision.toLong())
        // The list is stored as the text that blockchainsToJson returns, and jsonToBlockchains
        // reads that same text back on every query.
        statement.bindText(6, __converters.blockchainsToJson(entity.blockchains))
      }
    }
  }

  /**
   * The whole list is written in one transaction, so a failing row rolls back the others from that
   * call.
   */
  public override fun insertAll(data: List<PayCashCurrency>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPayCashCurrency.insert(_connection, data)
  }

  /**
   * Matches type exactly with =, and a type with no rows gives an empty list.
   */
  public override fun getAll(type: String): List<PayCashCurrency> {
    val _sql: String = "SELECT * FROM PayCashCurrency WHERE type = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPrecision: Int = getColumnIndexOrThrow(_stmt, "precision")
        // Positions are looked up by name, so the mapping does not depend on the column order of
        // SELECT *. A missing column throws.
        val _columnIndexOfBlockchains: Int = getColumnIndexOrThrow(_stmt, "blockchains")
        val _result: MutableList<PayCashCurrency> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashCurrency
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpPrecision: Int
          _tmpPrecision = _stmt.getLong(_columnIndexOfPrecision).toInt()
          val _tmpBlockchains: List<PayCashBlockchain>
          val _tmp_blockchains: String
          _tmp_blockchains = _stmt.getText(_columnIndexOfBlockchains)
          // The stored text of each row is decoded separately through the shared converter.
          _tmpBlockchains = __converters.jsonToBlockchains(_tmp_blockchains)
          _item = PayCashCurrency(_tmpId,_tmpName,_tmpDescription,_tmpType,_tmpPrecision,_tmpBlockchains)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unfiltered: returns currencies of every type.
   */
  public override fun getAll(): List<PayCashCurrency> {
    val _sql: String = "SELECT * FROM PayCashCurrency"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPrecision: Int = getColumnIndexOrThrow(_stmt, "precision")
        val _columnIndexOfBlockchains: Int = getColumnIndexOrThrow(_stmt, "blockchains")
        val _result: MutableList<PayCashCurrency> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashCurrency
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpPrecision: Int
          _tmpPrecision = _stmt.getLong(_columnIndexOfPrecision).toInt()
          val _tmpBlockchains: List<PayCashBlockchain>
          val _tmp_blockchains: String
          _tmp_blockchains = _stmt.getText(_columnIndexOfBlockchains)
          _tmpBlockchains = __converters.jsonToBlockchains(_tmp_blockchains)
          _item = PayCashCurrency(_tmpId,_tmpName,_tmpDescription,_tmpType,_tmpPrecision,_tmpBlockchains)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The return type is non-null, so when no row has that id the error below throws
   * IllegalStateException instead of returning null.
   */
  public override fun getCurrencyById(currencyId: Int): PayCashCurrency {
    val _sql: String = "SELECT * FROM PayCashCurrency WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, currencyId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPrecision: Int = getColumnIndexOrThrow(_stmt, "precision")
        val _columnIndexOfBlockchains: Int = getColumnIndexOrThrow(_stmt, "blockchains")
        val _result: PayCashCurrency
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpPrecision: Int
          _tmpPrecision = _stmt.getLong(_columnIndexOfPrecision).toInt()
          val _tmpBlockchains: List<PayCashBlockchain>
          val _tmp_blockchains: String
          _tmp_blockchains = _stmt.getText(_columnIndexOfBlockchains)
          _tmpBlockchains = __converters.jsonToBlockchains(_tmp_blockchains)
          _result = PayCashCurrency(_tmpId,_tmpName,_tmpDescription,_tmpType,_tmpPrecision,_tmpBlockchains)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <online.landanor.app.data.remote.model.paycash.PayCashCurrency>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchCurrency(searchText: String, type: String): List<PayCashCurrency> {
    // Each ? is its own parameter, so the search text is bound at both positions 2 and 3. For
    // example, type T with "abc" matches rows of type T whose name or description contains "abc".
    // The parentheses make the type filter apply to both sides of the OR, and % or _ in the text
    // act as wildcards.
    val _sql: String = "SELECT * FROM PayCashCurrency WHERE type = ? AND (name LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%')"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, type)
        // The argument order follows the ? marks: type, then searchText for name, then searchText
        // again for description.
        _argIndex = 2
        _stmt.bindText(_argIndex, searchText)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchText)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPrecision: Int = getColumnIndexOrThrow(_stmt, "precision")
        val _columnIndexOfBlockchains: Int = getColumnIndexOrThrow(_stmt, "blockchains")
        val _result: MutableList<PayCashCurrency> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashCurrency
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpPrecision: Int
          _tmpPrecision = _stmt.getLong(_columnIndexOfPrecision).toInt()
          val _tmpBlockchains: List<PayCashBlockchain>
          val _tmp_blockchains: String
          _tmp_blockchains = _stmt.getText(_columnIndexOfBlockchains)
          _tmpBlockchains = __converters.jsonToBlockchains(_tmp_blockchains)
          _item = PayCashCurrency(_tmpId,_tmpName,_tmpDescription,_tmpType,_tmpPrecision,_tmpBlockchains)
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
     * Returns an empty list of type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
