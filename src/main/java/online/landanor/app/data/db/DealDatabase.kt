/*
 * Room database whose only entity is PayCashDeal, at schema version 6, using Converters for column
 * types and exposing deals through dealDao().
 */
package online.landanor.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import online.landanor.app.data.db.dao.DealDao
import online.landanor.app.data.remote.model.paycash.PayCashDeal

@Database(
    entities = [PayCashDeal::class],
    version = 6,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class DealDatabase : RoomDatabase() {

    abstract fun dealDao(): DealDao
}
