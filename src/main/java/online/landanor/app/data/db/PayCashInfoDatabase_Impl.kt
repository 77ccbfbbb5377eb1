/*
 * Implements PayCashInfoDatabase on top of Room, with five SQLite tables for currencies,
 * countries, banks, cities and payment systems, and one DAO per table. Room first calls
 * createOpenDelegate to get the hooks that create, drop and validate those tables. It then uses
 * createInvalidationTracker to learn which tables to watch for writes. The type-converter and
 * auto-migration methods are read while the database is configured, and both auto-migration
 * methods return empty collections. Each DAO is built lazily on first request and then reused for
 * the life of this database object, so all callers share one instance per table.
 */
package online.landanor.app.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import online.landanor.app.data.db.dao.PayCashBankDao
import online.landanor.app.data.db.dao.PayCashBankDao_Impl
import online.landanor.app.data.db.dao.PayCashCityDao
import online.landanor.app.data.db.dao.PayCashCityDao_Impl
import online.landanor.app.data.db.dao.PayCashCountryDao
import online.landanor.app.data.db.dao.PayCashCountryDao_Impl
import online.landanor.app.data.db.dao.PayCashCurrencyDao
import online.landanor.app.data.db.dao.PayCashCurrencyDao_Impl
import online.landanor.app.data.db.dao.PayCashPaymentSystemDao
import online.landanor.app.data.db.dao.PayCashPaymentSystemDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class PayCashInfoDatabase_Impl : PayCashInfoDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to currencyDao() still
   * build only one PayCashCurrencyDao_Impl. Passing this lets the DAO run its queries through this
   * database.
   */
  private val _payCashCurrencyDao: Lazy<PayCashCurrencyDao> = lazy {
    PayCashCurrencyDao_Impl(this)
  }

  /**
   * Same lazy, build-once pattern as the currency DAO; each of the five holders is independent, so
   * building one never builds the others.
   */
  private val _payCashCountryDao: Lazy<PayCashCountryDao> = lazy {
    PayCashCountryDao_Impl(this)
  }

  private val _payCashBankDao: Lazy<PayCashBankDao> = lazy {
    PayCashBankDao_Impl(this)
  }

  private val _payCashCityDao: Lazy<PayCashCityDao> = lazy {
    PayCashCityDao_Impl(this)
  }

  private val _payCashPaymentSystemDao: Lazy<PayCashPaymentSystemDao> = lazy {
    PayCashPaymentSystemDao_Impl(this)
  }

  /**
   * Room opens the database through this delegate. The first argument, 3, is the schema version.
   * The first hash string must equal the one createAllTables writes into room_master_table, so
   * changing one without the other breaks the identity check on open.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "4d383dd2ec4bf20b027372e1bf9ebd63", "aac60df0bd30659dc687096c3440c309") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Every statement uses IF NOT EXISTS, so running it against a file that already has the
        // table leaves that table and its rows untouched.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PayCashCurrency` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `precision` INTEGER NOT NULL, `blockchains` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PayCashCountry` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Bank name is the only column among the five tables without NOT NULL. The validation
        // entry for it passes false for notNull, and the two must agree or onValidateSchema
        // rejects the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PayCashBank` (`id` INTEGER NOT NULL, `name` TEXT, `countryId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PayCashCity` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `countryId` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PayCashPaymentSystem` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `currencies` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The table is created here so the identity hash can be stored alongside the entity
        // tables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps a single row, overwriting any earlier hash
        // instead of adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d383dd2ec4bf20b027372e1bf9ebd63')")
      }

      // Only the five entity tables are dropped; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `PayCashCurrency`")
        connection.execSQL("DROP TABLE IF EXISTS `PayCashCountry`")
        connection.execSQL("DROP TABLE IF EXISTS `PayCashBank`")
        connection.execSQL("DROP TABLE IF EXISTS `PayCashCity`")
        connection.execSQL("DROP TABLE IF EXISTS `PayCashPaymentSystem`")
      }

      // Nothing is seeded on creation, so every table starts empty until a DAO writes to it.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Hooks this connection into the invalidation tracker so observers learn about writes to the
      // tables listed in createInvalidationTracker.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step, so sync triggers are gone before tables are altered.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected schema of each table with the one found in the database.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column arguments are name, SQL type, notNull, primary-key position, default value and
        // origin. For example, id has position 1 because it is the sole key column, and every
        // other column uses 0, meaning it is not part of the key.
        val _columnsPayCashCurrency: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPayCashCurrency.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashCurrency.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashCurrency.put("description", TableInfo.Column("description", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashCurrency.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashCurrency.put("precision", TableInfo.Column("precision", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashCurrency.put("blockchains", TableInfo.Column("blockchains", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets stay empty, so the live table must have no foreign keys and no indices; adding
        // either on disk makes the equality check fail.
        val _foreignKeysPayCashCurrency: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPayCashCurrency: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPayCashCurrency: TableInfo = TableInfo("PayCashCurrency", _columnsPayCashCurrency,
            _foreignKeysPayCashCurrency, _indicesPayCashCurrency)
        // Reads the columns, keys and indices of the table as it actually exists through this
        // connection.
        val _existingPayCashCurrency: TableInfo = read(connection, "PayCashCurrency")
        // The first mismatching table returns at once, so later tables are not checked. The
        // message names the entity class and then prints the expected layout followed by the found
        // one.
        if (!_infoPayCashCurrency.equals(_existingPayCashCurrency)) {
          return ValidationResult(false, """
              |PayCashCurrency(online.landanor.app.data.remote.model.paycash.PayCashCurrency).
              | Expected:
              |""".trimMargin() + _infoPayCashCurrency + """
              |
              | Found:
              |""".trimMargin() + _existingPayCashCurrency)
        }
        val _columnsPayCashCountry: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPayCashCountry.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashCountry.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPayCashCountry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPayCashCountry: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPayCashCountry: TableInfo = TableInfo("PayCashCountry", _columnsPayCashCountry,
            _foreignKeysPayCashCountry, _indicesPayCashCountry)
        val _existingPayCashCountry: TableInfo = read(connection, "PayCashCountry")
        if (!_infoPayCashCountry.equals(_existingPayCashCountry)) {
          return ValidationResult(false, """
              |PayCashCountry(online.landanor.app.data.remote.model.paycash.PayCashCountry).
              | Expected:
              |""".trimMargin() + _infoPayCashCountry + """
              |
              | Found:
              |""".trimMargin() + _existingPayCashCountry)
        }
        // Neither this table nor PayCashCity expects a foreign key, so countryId is not
        // constrained to match any PayCashCountry row at the database level.
        val _columnsPayCashBank: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPayCashBank.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashBank.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashBank.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPayCashBank: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPayCashBank: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPayCashBank: TableInfo = TableInfo("PayCashBank", _columnsPayCashBank,
            _foreignKeysPayCashBank, _indicesPayCashBank)
        val _existingPayCashBank: TableInfo = read(connection, "PayCashBank")
        if (!_infoPayCashBank.equals(_existingPayCashBank)) {
          return ValidationResult(false, """
              |PayCashBank(online.landanor.app.data.remote.model.paycash.PayCashBank).
              | Expected:
              |""".trimMargin() + _infoPayCashBank + """
              |
              | Found:
              |""".trimMargin() + _existingPayCashBank)
        }
        val _columnsPayCashCity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPayCashCity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashCity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashCity.put("countryId", TableInfo.Column("countryId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPayCashCity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPayCashCity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPayCashCity: TableInfo = TableInfo("PayCashCity", _columnsPayCashCity,
            _foreignKeysPayCashCity, _indicesPayCashCity)
        val _existingPayCashCity: TableInfo = read(connection, "PayCashCity")
        if (!_infoPayCashCity.equals(_existingPayCashCity)) {
          return ValidationResult(false, """
              |PayCashCity(online.landanor.app.data.remote.model.paycash.PayCashCity).
              | Expected:
              |""".trimMargin() + _infoPayCashCity + """
              |
              | Found:
              |""".trimMargin() + _existingPayCashCity)
        }
        val _columnsPayCashPaymentSystem: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPayCashPaymentSystem.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsPayCashPaymentSystem.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // currencies is stored as a single NOT NULL TEXT column, as blockchains is in
        // PayCashCurrency; their shape inside the text is set by whatever writes them.
        _columnsPayCashPaymentSystem.put("currencies", TableInfo.Column("currencies", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPayCashPaymentSystem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPayCashPaymentSystem: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPayCashPaymentSystem: TableInfo = TableInfo("PayCashPaymentSystem",
            _columnsPayCashPaymentSystem, _foreignKeysPayCashPaymentSystem,
            _indicesPayCashPaymentSystem)
        val _existingPayCashPaymentSystem: TableInfo = read(connection, "PayCashPaymentSystem")
        if (!_infoPayCashPaymentSystem.equals(_existingPayCashPaymentSystem)) {
          return ValidationResult(false, """
              |PayCashPaymentSystem(online.landanor.app.data.remote.model.paycash.PayCashPaymentSystem).
              | Expected:
              |""".trimMargin() + _infoPayCashPaymentSystem + """
              |
              | Found:
              |""".trimMargin() + _existingPayCashPaymentSystem)
        }
        // Reached only when all five tables matched their expected layout.
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow tables or views exist, so both maps are empty and only the five named tables are
   * observed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "PayCashCurrency",
        "PayCashCountry", "PayCashBank", "PayCashCity", "PayCashPaymentSystem")
  }

  /**
   * The false argument means no foreign-key handling is requested, consistent with none of these
   * tables declaring a foreign key; rows are deleted from all five named tables.
   */
  public override fun clearAllTables() {
    super.performClear(false, "PayCashCurrency", "PayCashCountry", "PayCashBank", "PayCashCity",
        "PayCashPaymentSystem")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, so Room can check
   * that they were supplied when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(PayCashCurrencyDao::class, PayCashCurrencyDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PayCashCountryDao::class, PayCashCountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PayCashBankDao::class, PayCashBankDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PayCashCityDao::class, PayCashCityDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PayCashPaymentSystemDao::class,
        PayCashPaymentSystemDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty, because no auto-migration specs exist for this database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns no migrations; moving from an older schema version is not handled here.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The lazy holder returns the same DAO instance on every call.
   */
  public override fun currencyDao(): PayCashCurrencyDao = _payCashCurrencyDao.value

  public override fun countryDao(): PayCashCountryDao = _payCashCountryDao.value

  public override fun bankDao(): PayCashBankDao = _payCashBankDao.value

  public override fun cityDao(): PayCashCityDao = _payCashCityDao.value

  public override fun paymentSystemDao(): PayCashPaymentSystemDao = _payCashPaymentSystemDao.value
}
