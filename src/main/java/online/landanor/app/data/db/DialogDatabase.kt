package online.landanor.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import online.landanor.app.data.db.dao.DialogDao
import online.landanor.app.data.db.model.Dialog

/**
 * Changing the Dialog entity without raising the version fails Room's schema check on open.
 * No schema file is exported.
 */
@Database(
    entities = [Dialog::class],
    version = 5,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class DialogDatabase : RoomDatabase() {
    abstract fun dialogDao(): DialogDao
}
