/*
 * Room database with a single PayCashOrder entity at schema version 3, reached only through
 * orderDao, with no schema file exported.
 */
package online.landanor.app.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import online.landanor.app.data.db.dao.OrderDao
import online.landanor.app.data.remote.model.paycash.PayCashOrder

@Database(entities = [PayCashOrder::class], version = 3, exportSchema = false)
abstract class OrderDatabase : RoomDatabase() {
    abstract fun orderDao(): OrderDao
}
