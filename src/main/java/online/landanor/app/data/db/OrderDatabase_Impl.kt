/*
 * Stores PayCashOrder rows in a Room database and hands out the OrderDao that reads and writes
 * them. When Room opens the file, it uses the delegate from createOpenDelegate: createAllTables
 * runs on a fresh file, onValidateSchema compares the live table with the expected layout, and
 * onOpen starts change tracking. createInvalidationTracker and clearAllTables both name the same
 * single table, so observers and clearing cover only PayCashOrder. The identity hash passed to the
 * delegate and the hash written into room_master_table are the same string, so changing the schema
 * means changing both.
 */
package online.landanor.app.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.Lazy
import kotlin.reflect.KClass
import online.landanor.app.data.db.dao.OrderDao
import online.landanor.app.data.db.dao.OrderDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "ABSTRACT_SUPER_CALL", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "RemoveRedundantQualifierName", "UnusedImport"])
public class OrderDatabase_Impl : OrderDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so every orderDao() call on this database gets one
   * shared DAO, created on first use.
   */
  private val _orderDao: Lazy<OrderDao> = lazy { OrderDao_Impl(this@OrderDatabase_Impl) }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "20052532054c7487b809ee2a62897b7f", "bfefa87c450de1d14e842e0a67ee52d5") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The primary key is uuid, not orderId; columns without NOT NULL here are exactly those
        // declared with notNull false in onValidateSchema, and the two must stay in step or
        // validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PayCashOrder` (`orderId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `owner` TEXT NOT NULL, `volume` TEXT NOT NULL, `amount` REAL NOT NULL, `insurance` REAL NOT NULL, `symbol` TEXT NOT NULL, `min` REAL NOT NULL, `max` REAL NOT NULL, `statusString` TEXT NOT NULL, `dataTypeString` TEXT NOT NULL, `isCashRate` INTEGER NOT NULL, `rate` TEXT NOT NULL, `currencyId` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, `orderTypeString` TEXT NOT NULL, `requests` INTEGER NOT NULL, `rating` REAL NOT NULL, `memo` TEXT, `bankIds` TEXT NOT NULL, `cityId` INTEGER, `countryId` INTEGER, `cardName` TEXT, `cardExpiry` TEXT, `cvv` TEXT, `paymentSystemId` INTEGER, `blockchainId` INTEGER, `cardNumber` TEXT, `paymentUrl` TEXT, `emoneyAccount` TEXT, `walletAddress` TEXT, `cardEmail` TEXT, `cardPassword` TEXT, `cardEmailLink` TEXT, `cardBankLink` TEXT, `cardPin` TEXT, `privateComment` TEXT, PRIMARY KEY(`uuid`))")
        // Validation expects this index by name, so it has to stay even though the primary key
        // already makes uuid unique.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PayCashOrder_uuid` ON `PayCashOrder` (`uuid`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, so re-running creation
        // overwrites the hash instead of adding rows.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20052532054c7487b809ee2a62897b7f')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only PayCashOrder is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `PayCashOrder`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Change tracking must be set up on the opened connection before queries on PayCashOrder
        // can report changes to observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any full-text sync triggers before a migration runs; this schema declares no
        // full-text tables.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Builds the expected TableInfo by hand and compares it with what the file really contains,
      // so a wrong type, nullability, key position or index fails the open.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPayCashOrder: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are name, type affinity, notNull, primary key position, default value and
        // origin; only uuid has position 1, and every other column has 0.
        _columnsPayCashOrder.put("orderId", TableInfo.Column("orderId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("uuid", TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("owner", TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("volume", TableInfo.Column("volume", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("insurance", TableInfo.Column("insurance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("min", TableInfo.Column("min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("max", TableInfo.Column("max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("statusString", TableInfo.Column("statusString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("dataTypeString", TableInfo.Column("dataTypeString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("isCashRate", TableInfo.Column("isCashRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("rate", TableInfo.Column("rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("currencyId", TableInfo.Column("currencyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("createdAt", TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("orderTypeString", TableInfo.Column("orderTypeString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("requests", TableInfo.Column("requests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("rating", TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("memo", TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("bankIds", TableInfo.Column("bankIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cityId", TableInfo.Column("cityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("countryId", TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cardName", TableInfo.Column("cardName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cardExpiry", TableInfo.Column("cardExpiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cvv", TableInfo.Column("cvv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("paymentSystemId", TableInfo.Column("paymentSystemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("blockchainId", TableInfo.Column("blockchainId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("paymentUrl", TableInfo.Column("paymentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("emoneyAccount", TableInfo.Column("emoneyAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("walletAddress", TableInfo.Column("walletAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cardEmail", TableInfo.Column("cardEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cardPassword", TableInfo.Column("cardPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cardEmailLink", TableInfo.Column("cardEmailLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cardBankLink", TableInfo.Column("cardBankLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("cardPin", TableInfo.Column("cardPin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashOrder.put("privateComment", TableInfo.Column("privateComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPayCashOrder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPayCashOrder: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPayCashOrder.add(TableInfo.Index("index_PayCashOrder_uuid", true, listOf("uuid"), listOf("ASC")))
        val _infoPayCashOrder: TableInfo = TableInfo("PayCashOrder", _columnsPayCashOrder, _foreignKeysPayCashOrder, _indicesPayCashOrder)
        val _existingPayCashOrder: TableInfo = TableInfo.read(connection, "PayCashOrder")
        // On any mismatch, returns a failure carrying both table descriptions, with the expected
        // layout first and the found one second.
        if (!_infoPayCashOrder.equals(_existingPayCashOrder)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PayCashOrder(online.landanor.app.data.remote.model.paycash.PayCashOrder).
              | Expected:
              |""".trimMargin() + _infoPayCashOrder + """
              |
              | Found:
              |""".trimMargin() + _existingPayCashOrder)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // The empty maps mean no full-text shadow tables and no views, so PayCashOrder is the only
    // table observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PayCashOrder")
  }

  public override fun clearAllTables() {
    // false tells performClear there are no foreign keys to handle while deleting rows from
    // PayCashOrder.
    super.performClear(false, "PayCashOrder")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Registers the converters OrderDao_Impl needs, so Room can check that the builder was given
    // them.
    _typeConvertersMap.put(OrderDao::class, OrderDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs exist, so this set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No auto-migrations are built, so opening an older file needs migrations supplied elsewhere.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration>  = buildList {
  }

  public override fun orderDao(): OrderDao = _orderDao.value
}
