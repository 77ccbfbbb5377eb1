/*
 * Declares a Room database that exposes a single DAO for user interactions.
 */
package online.landanor.app.data.db

import androidx.room.RoomDatabase
import online.landanor.app.data.db.dao.UserInteractionDao

abstract class UserInteractionDatabase : RoomDatabase() {
    abstract fun interactionsDao(): UserInteractionDao
}
