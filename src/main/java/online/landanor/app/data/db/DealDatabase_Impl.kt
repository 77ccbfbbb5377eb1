package online.landanor.app.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.`annotation`.processing.Generated
import online.landanor.app.data.db.dao.DealDao
import online.landanor.app.data.db.dao.DealDao_Impl
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DealDatabase_Impl : DealDatabase() {
  private val _dealDao: Lazy<DealDao> = lazy {
    DealDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6, "2b08073c1575699bc95b3f080dc575e5", "5f1025e36ee06726ad8a805cfc954564") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PayCashDeal` (`id` TEXT NOT NULL, `deal_id` INTEGER NOT NULL, `order_id` INTEGER NOT NULL, `status_string` TEXT NOT NULL, `amount` REAL NOT NULL, `insurance` REAL NOT NULL, `symbol` TEXT NOT NULL, `contract` TEXT NOT NULL, `creation_date` TEXT NOT NULL, `completedDate` TEXT, `data_type_string` TEXT NOT NULL, `table_name_string` TEXT NOT NULL, `has_payment` INTEGER NOT NULL, `isCashRate` INTEGER NOT NULL, `rate` TEXT NOT NULL, `currencyId` INTEGER NOT NULL, `memo` TEXT, `bankId` INTEGER, `cityId` INTEGER, `countryId` INTEGER, `cardName` TEXT, `cardDate` TEXT, `cvv` TEXT, `paymentSystemId` INTEGER, `blockchainId` INTEGER, `cardNumber` TEXT, `paymentUrl` TEXT, `emoneyAccount` TEXT, `walletAddress` TEXT, `cardEmail` TEXT, `cardPassword` TEXT, `cardEmailLink` TEXT, `cardBankLink` TEXT, `cardPin` TEXT, `privateComment` TEXT, `type_string` TEXT NOT NULL, `seller_username` TEXT NOT NULL, `seller_didWithdraw` INTEGER NOT NULL, `seller_requests` INTEGER NOT NULL, `seller_rating` REAL NOT NULL, `buyer_username` TEXT NOT NULL, `buyer_didWithdraw` INTEGER NOT NULL, `buyer_requests` INTEGER NOT NULL, `buyer_rating` REAL NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PayCashDeal_id` ON `PayCashDeal` (`id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b08073c1575699bc95b3f080dc575e5')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PayCashDeal`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPayCashDeal: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPayCashDeal.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("deal_id", TableInfo.Column("deal_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("order_id", TableInfo.Column("order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("status_string", TableInfo.Column("status_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("insurance", TableInfo.Column("insurance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("symbol", TableInfo.Column("symbol", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("contract", TableInfo.Column("contract", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("creation_date", TableInfo.Column("creation_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("completedDate", TableInfo.Column("completedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("data_type_string", TableInfo.Column("data_type_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("table_name_string", TableInfo.Column("table_name_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("has_payment", TableInfo.Column("has_payment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("isCashRate", TableInfo.Column("isCashRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("rate", TableInfo.Column("rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("currencyId", TableInfo.Column("currencyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("memo", TableInfo.Column("memo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("bankId", TableInfo.Column("bankId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cityId", TableInfo.Column("cityId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("countryId", TableInfo.Column("countryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cardName", TableInfo.Column("cardName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cardDate", TableInfo.Column("cardDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cvv", TableInfo.Column("cvv", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("paymentSystemId", TableInfo.Column("paymentSystemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("blockchainId", TableInfo.Column("blockchainId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("paymentUrl", TableInfo.Column("paymentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("emoneyAccount", TableInfo.Column("emoneyAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("walletAddress", TableInfo.Column("walletAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cardEmail", TableInfo.Column("cardEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cardPassword", TableInfo.Column("cardPassword", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cardEmailLink", TableInfo.Column("cardEmailLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cardBankLink", TableInfo.Column("cardBankLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("cardPin", TableInfo.Column("cardPin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("privateComment", TableInfo.Column("privateComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("type_string", TableInfo.Column("type_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("seller_username", TableInfo.Column("seller_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("seller_didWithdraw", TableInfo.Column("seller_didWithdraw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("seller_requests", TableInfo.Column("seller_requests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("seller_rating", TableInfo.Column("seller_rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("buyer_username", TableInfo.Column("buyer_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("buyer_didWithdraw", TableInfo.Column("buyer_didWithdraw", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("buyer_requests", TableInfo.Column("buyer_requests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashDeal.put("buyer_rating", TableInfo.Column("buyer_rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPayCashDeal: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPayCashDeal: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPayCashDeal.add(TableInfo.Index("index_PayCashDeal_id", true, listOf("id"), listOf("ASC")))
        val _infoPayCashDeal: TableInfo = TableInfo("PayCashDeal", _columnsPayCashDeal, _foreignKeysPayCashDeal, _indicesPayCashDeal)
        val _existingPayCashDeal: TableInfo = read(connection, "PayCashDeal")
        if (!_infoPayCashDeal.equals(_existingPayCashDeal)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |PayCashDeal(online.landanor.app.data.remote.model.paycash.PayCashDeal).
              | Expected:
              |""".trimMargin() + _infoPayCashDeal + """
              |
              | Found:
              |""".trimMargin() + _existingPayCashDeal)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PayCashDeal")
  }

  public override fun clearAllTables() {
    super.performClear(false, "PayCashDeal")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DealDao::class, DealDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun dealDao(): DealDao = _dealDao.value
}
