/*
 * Declares Room access to PayCashCountry, where the row with id -1 is kept apart: getAll and
 * searchCountry skip it, and getOther returns only it.
 */
package online.landanor.app.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import online.landanor.app.data.remote.model.paycash.PayCashCountry

@Dao
interface PayCashCountryDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(data: List<PayCashCountry>)

  @Query("SELECT * FROM PayCashCountry WHERE id != -1")
  fun getAll(): List<PayCashCountry>

  @Query("SELECT * FROM PayCashCountry WHERE id = -1")
  fun getOther(): PayCashCountry

  /**
   * The return type is non-null, so a missing id throws. Passing -1 returns the same row as
   * getOther.
   */
  @Query("SELECT * FROM PayCashCountry WHERE id = :countryId")
  fun getCountryById(countryId: Int): PayCashCountry

  @Query("SELECT * FROM PayCashCountry WHERE id != -1 AND name LIKE '%' || :searchText || '%'")
  fun searchCountry(searchText: String): List<PayCashCountry>
}
