/*
 * Creates, opens and checks the Room-backed SQLite store behind DialogDatabase. The store holds
 * one table, Dialog, keyed by the dialogWith text column. Room gets its callbacks from
 * createOpenDelegate: createAllTables builds a fresh file, onValidateSchema compares the live
 * table with the expected description, and onOpen starts change tracking. The schema appears
 * twice, once as CREATE statements and once as the expected TableInfo. Those two and version 5
 * must change together, or the check rejects the file. The DAO is built once from this database
 * instance and shared by every dialogDao() call.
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
import online.landanor.app.data.db.dao.DialogDao
import online.landanor.app.data.db.dao.DialogDao_Impl

/**
 * Supplies the DialogDatabase contract. The overrides below are hooks the Room base class calls
 * while creating, opening, clearing or tracking the database.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class DialogDatabase_Impl : DialogDatabase() {
  /**
   * Built on the first dialogDao() call with this database as its owner. Kotlin's default lazy is
   * synchronized, so concurrent callers get the same DAO instance.
   */
  private val _dialogDao: Lazy<DialogDao> = lazy {
    DialogDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 5 is the schema version Room compares with the file's stored version to decide whether
    // migrations must run. The first hash must equal the value createAllTables writes into
    // room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(5,
        "21e7d10437ecc9c03eb722f6f612cbc6", "2a9229055925d079fbe5beeb476a2344") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Column flags here must agree with onValidateSchema. Each NOT NULL becomes notNull true,
        // and dialogWith, as the PRIMARY KEY, gets primary-key position 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Dialog` (`dialogWith` TEXT NOT NULL, `lastMessage` TEXT, `unreadCount` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL, PRIMARY KEY(`dialogWith`))")
        // A unique index on the key column. It must also appear in the expected index set, because
        // the TableInfo comparison includes indices.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Dialog_dialogWith` ON `Dialog` (`dialogWith`)")
        // Records this schema's hash so a later open can confirm the file was built from it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '21e7d10437ecc9c03eb722f6f612cbc6')")
      }

      // Drops only Dialog; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Dialog`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on each open so observers of Dialog are told about later writes through this
      // connection.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // Each entry gives the name, declared type, notNull, primary-key position and default
        // value. A position of 0, as on every column but dialogWith, means the column is not part
        // of the key.
        val _columnsDialog: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDialog.put("dialogWith", TableInfo.Column("dialogWith", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDialog.put("lastMessage", TableInfo.Column("lastMessage", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDialog.put("unreadCount", TableInfo.Column("unreadCount", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDialog.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDialog.put("isRemoved", TableInfo.Column("isRemoved", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDialog: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDialog: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDialog.add(TableInfo.Index("index_Dialog_dialogWith", true, listOf("dialogWith"),
            listOf("ASC")))
        val _infoDialog: TableInfo = TableInfo("Dialog", _columnsDialog, _foreignKeysDialog,
            _indicesDialog)
        val _existingDialog: TableInfo = read(connection, "Dialog")
        // Any difference in columns, key or index fails validation. The message prints the
        // expected and found descriptions so the mismatching field can be found.
        if (!_infoDialog.equals(_existingDialog)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |Dialog(online.landanor.app.data.db.model.Dialog).
              | Expected:
              |${_infoDialog}
              | Found:
              |${_existingDialog}
              """.trimMargin())
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Only Dialog is registered. With no shadow tables or views, writes to Dialog are what
   * invalidation reports for this database.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Dialog")
  }

  /**
   * Deletes all rows from Dialog. The false argument tells Room there are no foreign keys to
   * switch off around the delete.
   */
  public override fun clearAllTables() {
    super.performClear(false, "Dialog")
  }

  /**
   * Maps the DAO class to the converter classes it needs, so Room can check they were supplied
   * when the database was built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DialogDao::class, DialogDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are declared, and createAutoMigrations below returns an empty list.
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
  public override fun dialogDao(): DialogDao = _dialogDao.value
}
