/*
 * Declares Room access to PayCashCurrency: replace-insert of lists, reads filtered by type or by
 * id, and a search over name or description within one type.
 */
package online.landanor.app.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import online.landanor.app.data.remote.model.paycash.PayCashCurrency

@Dao
interface PayCashCurrencyDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(data: List<PayCashCurrency>)

  @Query("SELECT * FROM PayCashCurrency WHERE type = :type")
  fun getAll(type: String): List<PayCashCurrency>

  @Query("SELECT * FROM PayCashCurrency")
  fun getAll(): List<PayCashCurrency>

  @Query("SELECT * FROM PayCashCurrency WHERE id = :currencyId")
  fun getCurrencyById(currencyId: Int): PayCashCurrency

  /**
   * searchText appears twice, once per column, so a row matches when either its name or its
   * description contains the text.
   */
  @Query("SELECT * FROM PayCashCurrency WHERE type = :type AND (name LIKE '%' || :searchText || '%' OR description LIKE '%' || :searchText || '%')")
  fun searchCurrency(searchText: String, type: String): List<PayCashCurrency>
}
