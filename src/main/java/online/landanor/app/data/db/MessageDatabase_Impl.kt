/*
 * Room's open delegate and plumbing for MessageDatabase at schema version 1. First open creates
 * the Message table and stores the identity hash, and later opens check the live table against the
 * expected columns. An invalidation tracker on Message feeds observers of messageDao, which is
 * built lazily once.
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
import online.landanor.app.data.db.dao.MessageDao
import online.landanor.app.data.db.dao.MessageDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MessageDatabase_Impl : MessageDatabase() {
  private val _messageDao: Lazy<MessageDao> = lazy {
    MessageDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Version 1 matches the @Database declaration; the first hash is the one stored in
    // room_master_table below.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "07e08934369cfeae76d5cf78a1e6ec50", "a7171d90b50d32464d181c2501d3f085") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // from and to are SQL keywords, so the backquotes are required; decrypted_message is the
        // only nullable column and messageId the only key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`dialog_with` TEXT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `decrypted_message` TEXT, `isUnread` INTEGER NOT NULL, `isRemoved` INTEGER NOT NULL, `messageId` TEXT NOT NULL, PRIMARY KEY(`messageId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // OR REPLACE keeps one hash row even if table creation runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '07e08934369cfeae76d5cf78a1e6ec50')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // A destructive migration drops the table here before createAllTables builds it anew.
        connection.execSQL("DROP TABLE IF EXISTS `Message`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Ties the tracker to this connection so writes to Message reach observers.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before migrations; Message is not an FTS table, so there are no triggers to remove.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessage.put("dialog_with", TableInfo.Column("dialog_with", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("from", TableInfo.Column("from", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("to", TableInfo.Column("to", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // notNull is false only here, matching the nullable decrypted_message column; any other
        // value would fail validation on an existing database.
        _columnsMessage.put("decrypted_message", TableInfo.Column("decrypted_message", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("isUnread", TableInfo.Column("isUnread", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("isRemoved", TableInfo.Column("isRemoved", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Primary key position 1: messageId is the first and only key column; the others carry 0.
        _columnsMessage.put("messageId", TableInfo.Column("messageId", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMessage: TableInfo = TableInfo("Message", _columnsMessage, _foreignKeysMessage,
            _indicesMessage)
        // Compares the whole live table: one differing column type, nullability or key position
        // fails it, and the result prints expected beside found.
        val _existingMessage: TableInfo = read(connection, "Message")
        if (!_infoMessage.equals(_existingMessage)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |Message(online.landanor.app.data.db.model.Message).
              | Expected:
              |${_infoMessage}
              | Found:
              |${_existingMessage}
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
    // Only Message is watched; there are no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message")
  }

  public override fun clearAllTables() {
    // false: no foreign keys to defer while clearing.
    super.performClear(false, "Message")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Room checks that the converters the DAO needs were supplied to the builder.
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  /**
   * Same DAO instance on each call, built on first use.
   */
  public override fun messageDao(): MessageDao = _messageDao.value
}
