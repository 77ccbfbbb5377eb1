/*
 * Implements LimitOrdersDao on a RoomDatabase. Each DAO method runs its SQL inside
 * performBlocking, which lends it a connection; reads pass read-only with no transaction, and
 * writes pass not read-only and in a transaction. Two adapters, built once in init, hold the
 * INSERT OR REPLACE and UPDATE statements and bind an entity's eleven columns in a fixed order.
 * The other writes prepare, bind, step and close a fresh statement on each call. getAll finds each
 * column's index by name and rebuilds a LimitOrderEntity from every row.
 */
package online.landanor.app.data.db.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import online.landanor.app.data.db.model.LimitOrderEntity
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVE_REDUNDANT_CALLS_OF_CONVERSION_METHOD"])
class LimitOrdersDao_Impl(
  __db: RoomDatabase,
) : LimitOrdersDao {
  /**
   * Every query gets its connection from this database through performBlocking.
   */
  private val __db: RoomDatabase

  /**
   * The bind order in this adapter must match the column list in its createQuery.
   */
  private val __insertAdapterOfLimitOrderEntity: EntityInsertAdapter<LimitOrderEntity>

  private val __updateAdapterOfLimitOrderEntity: EntityDeleteOrUpdateAdapter<LimitOrderEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLimitOrderEntity = object : EntityInsertAdapter<LimitOrderEntity>() {
      // OR REPLACE deletes any row that clashes on a key and inserts the new one, so insert also
      // acts as an upsert.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `LimitOrderEntity` (`orderId`,`tokenSend`,`tokenReceive`,`amountSendInitial`,`amountReceiveInitial`,`amountSend`,`amountReceive`,`status`,`createdAt`,`poolId`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based: orderId fills ?1 and id fills ?11. If the query's column list is
      // reordered without reordering these binds, values land in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: LimitOrderEntity) {
        statement.bindText(1, entity.orderId)
        statement.bindText(2, entity.tokenSend)
        statement.bindText(3, entity.tokenReceive)
        statement.bindText(4, entity.amountSendInitial)
        statement.bindText(5, entity.amountReceiveInitial)
        statement.bindText(6, entity.amountSend)
        statement.bindText(7, entity.amountReceive)
        statement.bindText(8, entity.status)
        statement.bindLong(9, entity.createdAt)
        statement.bindText(10, entity.poolId)
        // The Int id is widened to Long because integers are bound as 64-bit values.
        statement.bindLong(11, entity.id.toLong())
      }
    }
    this.__updateAdapterOfLimitOrderEntity = object : EntityDeleteOrUpdateAdapter<LimitOrderEntity>() {
      // The row is found by orderId, not by id. OR ABORT undoes this statement on a constraint
      // conflict, and an orderId with no row changes nothing.
      protected override fun createQuery(): String = "UPDATE OR ABORT `LimitOrderEntity` SET `orderId` = ?,`tokenSend` = ?,`tokenReceive` = ?,`amountSendInitial` = ?,`amountReceiveInitial` = ?,`amountSend` = ?,`amountReceive` = ?,`status` = ?,`createdAt` = ?,`poolId` = ?,`id` = ? WHERE `orderId` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LimitOrderEntity) {
        statement.bindText(1, entity.orderId)
        statement.bindText(2, entity.tokenSend)
        statement.bindText(3, entity.tokenReceive)
        statement.bindText(4, entity.amountSendInitial)
        statement.bindText(5, entity.amountReceiveInitial)
        statement.bindText(6, entity.amountSend)
        statement.bindText(7, entity.amountReceive)
        statement.bindText(8, entity.status)
        statement.bindLong(9, entity.createdAt)
        statement.bindText(10, entity.poolId)
        statement.bindLong(11, entity.id.toLong())
        // The twelfth placeholder is the WHERE key. It is the same orderId written to ?1, so
        // update can never change an order's id.
        statement.bindText(12, entity.orderId)
      }
    }
  }

  /**
   * The arguments false, true mean the insert is not read-only and runs in a transaction.
   */
  public override fun insert(limitOrderEntity: LimitOrderEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfLimitOrderEntity.insert(_connection, limitOrderEntity)
  }

  public override fun update(limitOrderEntity: LimitOrderEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfLimitOrderEntity.handle(_connection, limitOrderEntity)
  }

  /**
   * The query is read-only and runs without a transaction. The list comes back newest createdAt
   * first.
   */
  public override fun getAll(): List<LimitOrderEntity> {
    val _sql: String = "SELECT * FROM LimitOrderEntity ORDER BY createdAt DESC"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of SELECT * does not matter. A
        // missing column throws before any row is read.
        val _columnIndexOfOrderId: Int = getColumnIndexOrThrow(_stmt, "orderId")
        val _columnIndexOfTokenSend: Int = getColumnIndexOrThrow(_stmt, "tokenSend")
        val _columnIndexOfTokenReceive: Int = getColumnIndexOrThrow(_stmt, "tokenReceive")
        val _columnIndexOfAmountSendInitial: Int = getColumnIndexOrThrow(_stmt, "amountSendInitial")
        val _columnIndexOfAmountReceiveInitial: Int = getColumnIndexOrThrow(_stmt, "amountReceiveInitial")
        val _columnIndexOfAmountSend: Int = getColumnIndexOrThrow(_stmt, "amountSend")
        val _columnIndexOfAmountReceive: Int = getColumnIndexOrThrow(_stmt, "amountReceive")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfPoolId: Int = getColumnIndexOrThrow(_stmt, "poolId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<LimitOrderEntity> = mutableListOf()
        // step returns true while rows remain, so an empty table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: LimitOrderEntity
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(_columnIndexOfOrderId)
          val _tmpTokenSend: String
          _tmpTokenSend = _stmt.getText(_columnIndexOfTokenSend)
          val _tmpTokenReceive: String
          _tmpTokenReceive = _stmt.getText(_columnIndexOfTokenReceive)
          val _tmpAmountSendInitial: String
          _tmpAmountSendInitial = _stmt.getText(_columnIndexOfAmountSendInitial)
          val _tmpAmountReceiveInitial: String
          _tmpAmountReceiveInitial = _stmt.getText(_columnIndexOfAmountReceiveInitial)
          val _tmpAmountSend: String
          _tmpAmountSend = _stmt.getText(_columnIndexOfAmountSend)
          val _tmpAmountReceive: String
          _tmpAmountReceive = _stmt.getText(_columnIndexOfAmountReceive)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpPoolId: String
          _tmpPoolId = _stmt.getText(_columnIndexOfPoolId)
          val _tmpId: Int
          // The 64-bit stored value is narrowed to Int, and a value outside the Int range would
          // wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          // The arguments are positional and must follow the parameter order of LimitOrderEntity's
          // constructor.
          _item = LimitOrderEntity(_tmpOrderId,_tmpTokenSend,_tmpTokenReceive,_tmpAmountSendInitial,_tmpAmountReceiveInitial,_tmpAmountSend,_tmpAmountReceive,_tmpStatus,_tmpCreatedAt,_tmpPoolId,_tmpId)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when reading a column throws.
        _stmt.close()
      }
    }
  }

  /**
   * When the caller omits status, the default CANCELLED from the interface applies.
   */
  public override fun cancelOrder(orderId: String, status: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE LimitOrderEntity SET status=? WHERE orderId=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binding is by position: ?1 takes the new status and ?2 the order id. Swapping the two
      // would write the id into status.
      _stmt.bindText(_argIndex, status)
      _argIndex = 2
      _stmt.bindText(_argIndex, orderId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * One statement moves every row with oldStatus to newStatus. With the defaults, IN_PROGRESS rows
   * become DONE and CANCELLED rows are left as they are.
   */
  public override fun finishNotCancelledOrders(newStatus: String, oldStatus: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE LimitOrderEntity SET status=? WHERE status=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, newStatus)
      _argIndex = 2
      _stmt.bindText(_argIndex, oldStatus)
      // A single step runs the UPDATE. If no row matches, that is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Every row is deleted, but the table itself is kept.
   */
  public override fun removeAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM LimitOrderEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are listed because every column maps straight to text or an integer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
