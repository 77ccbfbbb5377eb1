/*
 * Defines the Room queries for the PayCashBank table: bulk upsert, listing banks by country,
 * fetching one bank by id, and a substring search within one country.
 */
package online.landanor.app.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import online.landanor.app.data.remote.model.paycash.PayCashBank

@Dao
interface PayCashBankDao {

  /**
   * Upsert inserts new banks and updates those whose primary key already exists, instead of
   * failing on them.
   */
  @Upsert
  fun insertAll(data: List<PayCashBank>)

  @Query("SELECT * FROM PayCashBank WHERE bank_country_id =:countryId")
  fun getAll(countryId: Int): List<PayCashBank>

  @Query("SELECT * FROM PayCashBank")
  fun getAll(): List<PayCashBank>

  /**
   * getOther returns the bank row stored with bank_country_id -1.
   */
  @Query("SELECT * FROM PayCashBank WHERE bank_country_id = -1")
  fun getOther(): PayCashBank

  @Query("SELECT * FROM PayCashBank WHERE bank_id = :bankId")
  fun getBankById(bankId: Int): PayCashBank?

  @Query(
    "SELECT * FROM PayCashBank " +
            "WHERE bank_country_id = :countryId " +
            "AND (bank_name_en LIKE '%' || :searchText || '%' OR bank_name_fa LIKE '%' || :searchText || '%' OR bank_code LIKE '%' || :searchText || '%')"
  )
  /**
   * Matches when searchText appears anywhere in bank_name_en, bank_name_fa or bank_code, limited
   * to the given country; an empty searchText matches every bank in that country with non-null
   * values.
   */
  fun searchBank(
    searchText: String,
    countryId: Int,
  ): List<PayCashBank>
}
