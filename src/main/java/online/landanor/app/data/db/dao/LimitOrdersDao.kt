/*
 * Declares the Room queries for the LimitOrderEntity table. They insert with replace, update, list
 * orders newest first, change status by order id or in bulk, and clear the table.
 */
package online.landanor.app.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import online.landanor.app.data.db.model.LimitOrderEntity

@Dao
interface LimitOrdersDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(limitOrderEntity: LimitOrderEntity)

    @Update
    fun update(limitOrderEntity: LimitOrderEntity)

    @Query("SELECT * FROM LimitOrderEntity ORDER BY createdAt DESC")
    fun getAll(): List<LimitOrderEntity>

    /**
     * Defaults to CANCELLED. An orderId with no row changes nothing.
     */
    @Query("UPDATE LimitOrderEntity SET status=:status WHERE orderId=:orderId")
    fun cancelOrder(orderId: String, status: String = "CANCELLED")

    //Завершить открытые, закинуть в завершенные
    @Query("UPDATE LimitOrderEntity SET status=:newStatus WHERE status=:oldStatus")
    fun finishNotCancelledOrders(newStatus: String = "DONE", oldStatus: String = "IN_PROGRESS")

    @Query("DELETE FROM LimitOrderEntity")
    fun removeAll()
}
