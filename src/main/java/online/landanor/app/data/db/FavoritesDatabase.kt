/*
 * Declares a Room database at schema version 1 that holds Favorite rows and exposes them through
 * favoriteDao; no schema is exported.
 */
package online.landanor.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import online.landanor.app.data.db.dao.FavoriteDao
import online.landanor.app.data.db.model.Favorite

@Database(entities = [Favorite::class], version = 1, exportSchema = false)
public abstract class FavoritesDatabase : RoomDatabase() {
  public abstract fun favoriteDao(): FavoriteDao
}
