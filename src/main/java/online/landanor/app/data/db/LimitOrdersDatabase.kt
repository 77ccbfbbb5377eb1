/*
 * Declares a Room database at schema version 6 holding LimitOrderEntity rows, reached through
 * ordersDao.
 */
package online.landanor.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import online.landanor.app.data.db.dao.LimitOrdersDao
import online.landanor.app.data.db.model.LimitOrderEntity

@Database(entities = [LimitOrderEntity::class], version = 6)
abstract class LimitOrdersDatabase : RoomDatabase() {
    abstract fun ordersDao(): LimitOrdersDao
}
