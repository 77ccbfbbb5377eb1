/*
 * Creates, opens and validates the Room store for HyperionActionsDatabase. Its single
 * HyperionActionEntity table has 33 columns and is keyed by global_sequence. Room gets its
 * callbacks from createOpenDelegate: createAllTables issues the CREATE statements for a new file,
 * onValidateSchema rebuilds the expected table description and compares it with what SQLite
 * reports, and onOpen attaches change tracking. The CREATE statement, the 33 column entries, the
 * unique index and version 15 must be edited together, since any drift between them fails
 * validation. actionsDao returns one DAO, created on first use.
 */
package online.landanor.app.data.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import online.landanor.app.data.db.dao.HyperionActionsDao
import online.landanor.app.data.db.dao.HyperionActionsDao_Impl

/**
 * Supplies the HyperionActionsDatabase contract. The overrides are hooks the Room base class calls
 * while creating, opening, clearing or tracking the database.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class HyperionActionsDatabase_Impl : HyperionActionsDatabase() {
  /**
   * Built lazily on the first actionsDao() call with this database as owner. The default
   * synchronized lazy hands every caller the same instance.
   */
  private val _hyperionActionsDao: Lazy<HyperionActionsDao> = lazy {
    HyperionActionsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 15 is the schema version Room compares with the file's stored version to decide whether
    // migrations must run. The first hash must equal the value written into room_master_table
    // below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(15,
        "8bda9c6aa8b2a9669415ca1bed970003", "0445b5d90cdea08d4738b0514955deb5") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // global_sequence is the primary key, so a second row with the same value violates the
        // key; what happens then depends on the insert's conflict handling. Seven columns are NOT
        // NULL: timestamp, blockNum, trxId, global_sequence, actionOrdinal, exported and act_name;
        // the other 26 accept null. timestamp is TEXT, so SQLite compares it as a string when
        // sorting.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `HyperionActionEntity` (`actionType` TEXT, `symbol` TEXT, `timestamp` TEXT NOT NULL, `blockNum` INTEGER NOT NULL, `trxId` TEXT NOT NULL, `global_sequence` INTEGER NOT NULL, `producer` TEXT, `actionOrdinal` INTEGER NOT NULL, `creatorActionOrdinal` INTEGER, `exported` INTEGER NOT NULL, `act_account` TEXT, `act_name` TEXT NOT NULL, `act_from` TEXT, `act_to` TEXT, `act_lqtoken` TEXT, `act_iv` TEXT, `act_timestamp` TEXT, `act_ephemKey` TEXT, `act_quantity` TEXT, `act_certificate` TEXT, `act_action_type` TEXT, `act_cipherText` TEXT, `act_mac` TEXT, `act_memo` TEXT, `act_owner` TEXT, `act_quantity1` TEXT, `act_contract1` TEXT, `act_contractAlt1` TEXT, `act_quantityAlt1` TEXT, `act_quantity2` TEXT, `act_contract2` TEXT, `act_contractAlt2` TEXT, `act_quantityAlt2` TEXT, PRIMARY KEY(`global_sequence`))")
        // A unique index on the key column. onValidateSchema expects it too, so removing it here
        // alone would fail the check.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_HyperionActionEntity_global_sequence` ON `HyperionActionEntity` (`global_sequence`)")
        // Stores this schema's hash so the next open can confirm the file was built from it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8bda9c6aa8b2a9669415ca1bed970003')")
      }

      // Drops only the action table; room_master_table stays.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `HyperionActionEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Called on each open to attach the invalidation tracker to this connection, so observers of
      // HyperionActionEntity are told about writes.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Called before migrations run; it clears any FTS sync triggers from the connection first.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Each entry gives the name, declared type, notNull, primary-key position and default
        // value. For example, global_sequence reads INTEGER, true, 1, matching its NOT NULL and
        // PRIMARY KEY in createAllTables.
        val _columnsHyperionActionEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsHyperionActionEntity.put("actionType", TableInfo.Column("actionType", "TEXT", false,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("symbol", TableInfo.Column("symbol", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // Declared TEXT and not null, as in the CREATE statement. Changing its type means editing
        // both places and migrating existing files.
        _columnsHyperionActionEntity.put("timestamp", TableInfo.Column("timestamp", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("blockNum", TableInfo.Column("blockNum", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("trxId", TableInfo.Column("trxId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Position 1 marks the only key column; every other entry uses 0.
        _columnsHyperionActionEntity.put("global_sequence",
            TableInfo.Column("global_sequence", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("producer", TableInfo.Column("producer", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("actionOrdinal",
            TableInfo.Column("actionOrdinal", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // A nullable INTEGER, unlike actionOrdinal above, so rows may store NULL here.
        _columnsHyperionActionEntity.put("creatorActionOrdinal",
            TableInfo.Column("creatorActionOrdinal", "INTEGER", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Declared not null, so every stored row must carry a value for exported.
        _columnsHyperionActionEntity.put("exported", TableInfo.Column("exported", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_account", TableInfo.Column("act_account", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // act_name is the only act_-prefixed column declared not null; all other act_ columns
        // accept null.
        _columnsHyperionActionEntity.put("act_name", TableInfo.Column("act_name", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_from", TableInfo.Column("act_from", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_to", TableInfo.Column("act_to", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_lqtoken", TableInfo.Column("act_lqtoken", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_iv", TableInfo.Column("act_iv", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_timestamp", TableInfo.Column("act_timestamp", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_ephemKey", TableInfo.Column("act_ephemKey", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_quantity", TableInfo.Column("act_quantity", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_certificate", TableInfo.Column("act_certificate",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_action_type", TableInfo.Column("act_action_type",
            "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_cipherText", TableInfo.Column("act_cipherText", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_mac", TableInfo.Column("act_mac", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_memo", TableInfo.Column("act_memo", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_owner", TableInfo.Column("act_owner", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The numbered columns form two groups of four, suffixed 1 and 2. Each group holds a
        // quantity, a contract, a contractAlt and a quantityAlt, all nullable TEXT.
        _columnsHyperionActionEntity.put("act_quantity1", TableInfo.Column("act_quantity1", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_contract1", TableInfo.Column("act_contract1", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_contractAlt1",
            TableInfo.Column("act_contractAlt1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_quantityAlt1",
            TableInfo.Column("act_quantityAlt1", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_quantity2", TableInfo.Column("act_quantity2", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_contract2", TableInfo.Column("act_contract2", "TEXT",
            false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_contractAlt2",
            TableInfo.Column("act_contractAlt2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsHyperionActionEntity.put("act_quantityAlt2",
            TableInfo.Column("act_quantityAlt2", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // No foreign keys are expected, so the table read from the file must report none either.
        val _foreignKeysHyperionActionEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHyperionActionEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Unique and ascending on global_sequence, matching the CREATE INDEX statement.
        _indicesHyperionActionEntity.add(TableInfo.Index("index_HyperionActionEntity_global_sequence",
            true, listOf("global_sequence"), listOf("ASC")))
        val _infoHyperionActionEntity: TableInfo = TableInfo("HyperionActionEntity",
            _columnsHyperionActionEntity, _foreignKeysHyperionActionEntity,
            _indicesHyperionActionEntity)
        // Reads the columns, foreign keys and indices SQLite reports for the live table.
        val _existingHyperionActionEntity: TableInfo = read(connection, "HyperionActionEntity")
        // Any difference fails validation. The message carries the expected and found descriptions
        // so the mismatching column or index can be located.
        if (!_infoHyperionActionEntity.equals(_existingHyperionActionEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |HyperionActionEntity(online.landanor.app.data.db.model.HyperionActionEntity).
              | Expected:
              |${_infoHyperionActionEntity}
              | Found:
              |${_existingHyperionActionEntity}
              """.trimMargin())
        }
        // Reached only when the live table matches the expected description.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Only HyperionActionEntity is registered; no shadow tables or views map onto it.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "HyperionActionEntity")
  }

  /**
   * Deletes all action rows. The false argument says no foreign keys need disabling around the
   * delete.
   */
  public override fun clearAllTables() {
    super.performClear(false, "HyperionActionEntity")
  }

  /**
   * Tells Room which converter classes the DAO requires, so their presence can be checked when the
   * database is built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(HyperionActionsDao::class, HyperionActionsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared here, so any move from an older
   * version to 15 has to come from outside this class.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  /**
   * Returns the single lazily built DAO.
   */
  public override fun actionsDao(): HyperionActionsDao = _hyperionActionsDao.value
}
