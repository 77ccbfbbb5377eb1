/*
 * Room access to the stored PayCash payment systems: bulk upsert, full read, lookup by id and a
 * name substring search.
 */
package online.landanor.app.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import online.landanor.app.data.remote.model.paycash.PayCashPaymentSystem

@Dao
interface PayCashPaymentSystemDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(data: List<PayCashPaymentSystem>)

  @Query("SELECT * FROM PayCashPaymentSystem")
  fun getAll(): List<PayCashPaymentSystem>

  @Query("SELECT * FROM PayCashPaymentSystem WHERE id = :paymentSystemId")
  fun getPaymentSystemById(paymentSystemId: Int): PayCashPaymentSystem

  /**
   * Matches searchText anywhere in the name; % or _ inside it act as wildcards too.
   */
  @Query("SELECT * FROM PayCashPaymentSystem WHERE name LIKE '%' || :searchText || '%'")
  fun searchPaymentSystem(searchText: String): List<PayCashPaymentSystem>
}
