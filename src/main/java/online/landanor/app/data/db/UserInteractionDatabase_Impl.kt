/*
 * Implements UserInteractionDatabase on top of Room, with one table, UserInteraction, at schema
 * version 2. The table keys rows by userName and stores an interactionsCount for each. On open,
 * the delegate creates the table and its unique index if they are missing and records the identity
 * hash. It then validates that the live table has exactly these columns and that index. The single
 * DAO is built lazily on first request and reused afterwards, and writes to the table are reported
 * through the invalidation tracker.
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
import online.landanor.app.data.db.dao.UserInteractionDao
import online.landanor.app.data.db.dao.UserInteractionDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class UserInteractionDatabase_Impl : UserInteractionDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to interactionsDao() still
   * build only one UserInteractionDao_Impl bound to this database.
   */
  private val _userInteractionDao: Lazy<UserInteractionDao> = lazy {
    UserInteractionDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument, 2, is the schema version. The first hash must equal the one stored in
    // room_master_table by createAllTables, or the identity check on open fails.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "bbebf4173f2b8f693ae0d18b568b2dc0", "417b0a09eaba421e6f1671facbd7379c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // userName is the TEXT primary key, so each user name has at most one row holding its
        // count.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserInteraction` (`userName` TEXT NOT NULL, `interactionsCount` INTEGER NOT NULL, PRIMARY KEY(`userName`))")
        // The name and uniqueness of this index must match the Index entry in onValidateSchema;
        // renaming or dropping it makes validation fail.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_UserInteraction_userName` ON `UserInteraction` (`userName`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 overwrites any earlier hash instead of adding a
        // second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bbebf4173f2b8f693ae0d18b568b2dc0')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only UserInteraction is dropped; room_master_table stays.
        connection.execSQL("DROP TABLE IF EXISTS `UserInteraction`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Registers this connection with the invalidation tracker so observers of UserInteraction
        // hear about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration step alters the table.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected schema of the table with the one found in the database.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // userName gets primary-key position 1 and interactionsCount gets 0, meaning it is not
        // part of the key. Both are notNull with no default, matching the NOT NULL columns in
        // createAllTables.
        val _columnsUserInteraction: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsUserInteraction.put("userName", TableInfo.Column("userName", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserInteraction.put("interactionsCount", TableInfo.Column("interactionsCount",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserInteraction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserInteraction: MutableSet<TableInfo.Index> = mutableSetOf()
        // Arguments are index name, unique flag, indexed columns and their sort orders. A single
        // ascending column, userName, must match the index created above.
        _indicesUserInteraction.add(TableInfo.Index("index_UserInteraction_userName", true,
            listOf("userName"), listOf("ASC")))
        val _infoUserInteraction: TableInfo = TableInfo("UserInteraction", _columnsUserInteraction,
            _foreignKeysUserInteraction, _indicesUserInteraction)
        val _existingUserInteraction: TableInfo = read(connection, "UserInteraction")
        // The mismatch message names the entity class and then prints the expected layout followed
        // by the found one.
        if (!_infoUserInteraction.equals(_existingUserInteraction)) {
          return ValidationResult(false, """
              |UserInteraction(online.landanor.app.data.db.model.UserInteraction).
              | Expected:
              |""".trimMargin() + _infoUserInteraction + """
              |
              | Found:
              |""".trimMargin() + _existingUserInteraction)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views exist, so only UserInteraction is observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserInteraction")
  }

  public override fun clearAllTables() {
    // The false argument means no foreign-key handling is requested, which fits the table having
    // no foreign keys; all of its rows are deleted.
    super.performClear(false, "UserInteraction")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room checks at build time that the converters listed for this DAO were supplied.
    _typeConvertersMap.put(UserInteractionDao::class, UserInteractionDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Both auto-migration methods return empty collections, so no automatic step from an older
   * version is defined.
   */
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

  /**
   * Returns the same DAO instance on every call.
   */
  public override fun interactionsDao(): UserInteractionDao = _userInteractionDao.value
}
