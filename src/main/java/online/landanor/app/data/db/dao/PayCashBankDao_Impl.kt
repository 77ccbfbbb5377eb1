/*
 * Keeps PayCashBank rows (id, nullable name, countryId) in the PayCashBank table and queries them
 * by country, by id and by name text. Writes go through one upsert adapter built from an insert
 * half and an update half that bind the same three fields. Each read prepares a SELECT, binds its
 * arguments in order and resolves column positions by name. It then steps through the rows and
 * builds PayCashBank objects. getOther reads the row whose countryId is -1 on its own, while
 * getAll() with no argument returns that row along with all others. Every call runs in
 * performBlocking on the shared database and closes its statement in finally.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import online.landanor.app.data.remote.model.paycash.PayCashBank

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PayCashBankDao_Impl(
  __db: RoomDatabase,
) : PayCashBankDao {
  private val __db: RoomDatabase

  /**
   * Combines an insert adapter and an update adapter: a new row is inserted, and when the insert
   * hits a key conflict the update runs for that entity instead.
   */
  private val __upsertAdapterOfPayCashBank: EntityUpsertAdapter<PayCashBank>
  init {
    this.__db = __db
    this.__upsertAdapterOfPayCashBank = EntityUpsertAdapter<PayCashBank>(object : EntityInsertAdapter<PayCashBank>() {
      // A plain INSERT with no conflict clause, so a clash raises a constraint error, which the
      // upsert answers by running the update below.
      protected override fun createQuery(): String = "INSERT INTO `PayCashBank` (`id`,`name`,`countryId`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PayCashBank) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpName: String? = entity.name
        // A null name is bound as SQL NULL, because bindText takes only a non-null String.
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        statement.bindLong(3, entity.countryId.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<PayCashBank>() {
      // The id is bound twice, as the new value and in the WHERE clause, so an upsert of id 3
      // rewrites the name and countryId of row 3 in place.
      protected override fun createQuery(): String = "UPDATE `PayCashBank` SET `id` = ?,`name` = ?,`countryId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PayCashBank) {
        statement.bindLong(1, entity.id.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        statement.bindLong(3, entity.countryId.toLong())
        statement.bindLong(4, entity.id.toLong())
      }
    })
  }

  /**
   * Upserts each bank in the list inside one transaction. For example, with row 3 stored, passing
   * banks 3 and 4 updates 3 and adds 4, and rows not in the list stay. An empty list writes
   * nothing.
   */
  public override fun insertAll(data: List<PayCashBank>): Unit = performBlocking(__db, false, true) { _connection ->
    __upsertAdapterOfPayCashBank.upsert(_connection, data)
  }

  /**
   * Returns only banks whose countryId equals the argument, and an unknown country gives an empty
   * list.
   */
  public override fun getAll(countryId: Int): List<PayCashBank> {
    val _sql: String = "SELECT * FROM PayCashBank WHERE countryId = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, countryId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: MutableList<PayCashBank> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashBank
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _item = PayCashBank(_tmpId,_tmpName,_tmpCountryId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unfiltered: returns banks of every country, the countryId -1 row included.
   */
  public override fun getAll(): List<PayCashBank> {
    val _sql: String = "SELECT * FROM PayCashBank"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: MutableList<PayCashBank> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashBank
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _item = PayCashBank(_tmpId,_tmpName,_tmpCountryId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads the bank stored under countryId -1. If several rows have that countryId, the first row
   * stepped is returned.
   */
  public override fun getOther(): PayCashBank {
    val _sql: String = "SELECT * FROM PayCashBank WHERE countryId = -1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: PayCashBank
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _result = PayCashBank(_tmpId,_tmpName,_tmpCountryId)
        } else {
          // When no row matches, error throws IllegalStateException instead of returning null,
          // because the return type is non-null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <online.landanor.app.data.remote.model.paycash.PayCashBank>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike getOther, a missing id gives null here rather than an exception.
   */
  public override fun getBankById(bankId: Int): PayCashBank? {
    val _sql: String = "SELECT * FROM PayCashBank WHERE id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, bankId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: PayCashBank?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _result = PayCashBank(_tmpId,_tmpName,_tmpCountryId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun searchBank(searchText: String, countryId: Int): List<PayCashBank> {
    // The argument is wrapped as '%' || text || '%', so a name matches if it contains searchText
    // anywhere. For example, "ban" with countryId 2 finds names holding "ban" in country 2. An
    // empty searchText matches every non-null name, a NULL name never matches, and % or _ in the
    // text act as wildcards. SQLite's default LIKE ignores case only for ASCII letters.
    val _sql: String = "SELECT * FROM PayCashBank WHERE countryId = ? AND name LIKE '%' || ? || '%'"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, countryId.toLong())
        // Parameters are bound in the order the ? marks appear: countryId first, then the search
        // text.
        _argIndex = 2
        _stmt.bindText(_argIndex, searchText)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
        val _result: MutableList<PayCashBank> = mutableListOf()
        while (_stmt.step()) {
          val _item: PayCashBank
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCountryId: Int
          _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
          _item = PayCashBank(_tmpId,_tmpName,_tmpCountryId)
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
     * No type converter classes are needed here.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
