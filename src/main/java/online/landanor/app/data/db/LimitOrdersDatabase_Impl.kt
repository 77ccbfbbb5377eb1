/*
 * Room's open delegate and plumbing for LimitOrdersDatabase. On first open it creates the
 * LimitOrderEntity table and records the schema identity hash; on later opens and after migrations
 * it compares the live table with the expected columns. An invalidation tracker on that one table
 * lets observers of the DAO hear about writes, and ordersDao hands out one lazily built DAO bound
 * to this database.
 */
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
import kotlin.reflect.KClass
import online.landanor.app.data.db.dao.LimitOrdersDao
import online.landanor.app.data.db.dao.LimitOrdersDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LimitOrdersDatabase_Impl : LimitOrdersDatabase() {
  /**
   * lazy's default lock means the DAO is built once, on the first ordersDao call.
   */
  private val _limitOrdersDao: Lazy<LimitOrdersDao> = lazy {
    LimitOrdersDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Schema version 6; the first hash is the one written to room_master_table below, which Room
    // compares on open to spot a schema it did not create.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "8c6eeb603f762572c060901d6670a30e", "6f7db3382d136d4c4e59d080861ca06f") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // orderId is the only key; id is a plain non-null INTEGER, not a rowid alias.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LimitOrderEntity` (`orderId` TEXT NOT NULL, `tokenSend` TEXT NOT NULL, `tokenReceive` TEXT NOT NULL, `amountSendInitial` TEXT NOT NULL, `amountReceiveInitial` TEXT NOT NULL, `amountSend` TEXT NOT NULL, `amountReceive` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `poolId` TEXT NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`orderId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE keeps a single hash row if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c6eeb603f762572c060901d6670a30e')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // A destructive migration drops the table here before createAllTables rebuilds it.
        connection.execSQL("DROP TABLE IF EXISTS `LimitOrderEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Hooks the tracker to this connection so later writes to LimitOrderEntity reach
        // observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration; with no FTS tables here it finds no triggers to drop.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsLimitOrderEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments: name, SQL type, not-null, position in the primary key (1 for orderId,
        // 0 for columns outside it), default value, source.
        _columnsLimitOrderEntity.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("tokenSend", TableInfo.Column("tokenSend", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("tokenReceive", TableInfo.Column("tokenReceive", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("amountSendInitial", TableInfo.Column("amountSendInitial", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("amountReceiveInitial", TableInfo.Column("amountReceiveInitial", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("amountSend", TableInfo.Column("amountSend", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("amountReceive", TableInfo.Column("amountReceive", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("poolId", TableInfo.Column("poolId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLimitOrderEntity.put("id", TableInfo.Column("id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLimitOrderEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLimitOrderEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLimitOrderEntity: TableInfo = TableInfo("LimitOrderEntity", _columnsLimitOrderEntity, _foreignKeysLimitOrderEntity,
            _indicesLimitOrderEntity)
        // Reads the live table's shape from SQLite and compares it whole: for example, a migration
        // that left poolId nullable gives notNull false against true here, and validation fails.
        val _existingLimitOrderEntity: TableInfo = read(connection, "LimitOrderEntity")
        if (!_infoLimitOrderEntity.equals(_existingLimitOrderEntity)) {
          // The failed result carries both shapes, so the error Room raises shows what differs.
          return RoomOpenDelegate.ValidationResult(false,
              """
              |LimitOrderEntity(online.landanor.app.data.db.model.LimitOrderEntity).
              | Expected:
              |${_infoLimitOrderEntity}
              | Found:
              |${_existingLimitOrderEntity}
              """.trimMargin())
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow or view tables, so only LimitOrderEntity is watched.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LimitOrderEntity")
  }

  public override fun clearAllTables() {
    // false: no foreign keys need deferring while the table is emptied.
    super.performClear(false, "LimitOrderEntity")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room checks that every converter class the DAO needs was supplied when the database was
    // built.
    _typeConvertersMap.put(LimitOrdersDao::class, LimitOrdersDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations: both the spec set and the migration list are empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  public override fun ordersDao(): LimitOrdersDao = _limitOrdersDao.value
}
