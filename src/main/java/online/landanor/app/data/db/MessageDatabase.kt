/*
 * Room database holding only the Message table at schema version 1, with no schema file exported.
 */
package online.landanor.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import online.landanor.app.data.db.dao.MessageDao
import online.landanor.app.data.db.model.Message

@Database(entities = [Message::class], version = 1, exportSchema = false)
abstract class MessageDatabase : RoomDatabase() {
    abstract fun messageDao(): MessageDao
}
