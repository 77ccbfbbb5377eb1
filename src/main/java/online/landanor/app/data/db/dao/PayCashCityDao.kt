/*
 * Declares Room access to the PayCashCity table: bulk replace-insert, reads by country, by id or
 * of the -1 row, and a substring search on name.
 */
package online.landanor.app.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import online.landanor.app.data.remote.model.paycash.PayCashCity

@Dao
interface PayCashCityDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(data: List<PayCashCity>)

  @Query("SELECT * FROM PayCashCity WHERE countryId = :countryId")
  fun getAll(countryId: Int): List<PayCashCity>

  @Query("SELECT * FROM PayCashCity")
  fun getAll(): List<PayCashCity>

  @Query("SELECT * FROM PayCashCity WHERE countryId = -1")
  fun getOther(): PayCashCity

  /**
   * The return type is non-null, so a missing id makes the call throw instead of returning null.
   */
  @Query("SELECT * FROM PayCashCity WHERE id = :cityId")
  fun getCityById(cityId: Int): PayCashCity

  @Query("SELECT * FROM PayCashCity WHERE countryId = :countryId AND name LIKE '%' || :searchText || '%'")
  fun searchCity(searchText: String, countryId: Int): List<PayCashCity>
}
