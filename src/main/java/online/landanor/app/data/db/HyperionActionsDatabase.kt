/*
 * Declares a Room database at schema version 15 with one table of HyperionActionEntity rows,
 * reached through actionsDao; no schema is exported.
 */
package online.landanor.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import online.landanor.app.data.db.dao.HyperionActionsDao
import online.landanor.app.data.db.model.HyperionActionEntity

@Database(entities = [HyperionActionEntity::class],
        version = 15, exportSchema = false)
abstract class HyperionActionsDatabase : RoomDatabase() {
    abstract fun actionsDao(): HyperionActionsDao
}
