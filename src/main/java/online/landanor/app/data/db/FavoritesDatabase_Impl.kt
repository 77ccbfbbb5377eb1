/*
 * Creates, opens and validates the Room store for FavoritesDatabase. Its one Favorite table has an
 * autoincrement integer id and two required text columns. Room gets its callbacks from
 * createOpenDelegate: createAllTables builds a fresh file, onValidateSchema compares the live
 * table with the expected description, and onOpen starts change tracking. The CREATE statement,
 * the expected TableInfo and version 1 must change together, since any drift fails validation.
 * favoriteDao hands out one DAO, built on first use.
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
import online.landanor.app.data.db.dao.FavoriteDao
import online.landanor.app.data.db.dao.FavoriteDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class FavoritesDatabase_Impl : FavoritesDatabase() {
  /**
   * Created on the first favoriteDao() call. The synchronized default of lazy keeps a single
   * instance across threads.
   */
  private val _favoriteDao: Lazy<FavoriteDao> = lazy {
    FavoriteDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 1 is the schema version. The first hash is the value createAllTables stores in
    // room_master_table, which is checked when the file is opened.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1,
        "4922640c7d1bf8138728c09f877979cb", "914979f9ff6c79cb84559c62f314bfe7") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // AUTOINCREMENT keeps SQLite from reusing an id, even after the highest row is deleted.
        // eosAccount and name reject nulls.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eosAccount` TEXT NOT NULL, `name` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4922640c7d1bf8138728c09f877979cb')")
      }

      // Removes only Favorite, not room_master_table.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `Favorite`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on each open so observers of Favorite are told about later writes.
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
        val _columnsFavorite: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the sole key column, so its primary-key position is 1; eosAccount and name carry
        // 0.
        _columnsFavorite.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorite.put("eosAccount", TableInfo.Column("eosAccount", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorite.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorite: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // Left empty because the CREATE statement defines no index besides the primary key.
        val _indicesFavorite: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFavorite: TableInfo = TableInfo("Favorite", _columnsFavorite, _foreignKeysFavorite,
            _indicesFavorite)
        val _existingFavorite: TableInfo = read(connection, "Favorite")
        // A mismatch returns a failed result whose message shows the expected and found table side
        // by side.
        if (!_infoFavorite.equals(_existingFavorite)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |Favorite(online.landanor.app.data.db.model.Favorite).
              | Expected:
              |${_infoFavorite}
              | Found:
              |${_existingFavorite}
              """.trimMargin())
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Only Favorite is registered for invalidation, with no shadow tables or views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Favorite")
  }

  /**
   * Deletes all Favorite rows. The false argument means no foreign keys need switching off first.
   */
  public override fun clearAllTables() {
    super.performClear(false, "Favorite")
  }

  /**
   * Maps the DAO to the converters it declares, which Room checks against those supplied at build
   * time.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(FavoriteDao::class, FavoriteDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs exist for this database, and createAutoMigrations returns none.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  public override fun favoriteDao(): FavoriteDao = _favoriteDao.value
}
