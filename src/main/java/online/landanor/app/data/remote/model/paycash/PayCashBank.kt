/*
 * Gson model of a bank with a nullable name and a country id, which can be turned into
 * PayCashSearchData.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashBank(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String?,

    @SerializedName("countryId")
    val countryId: Int
) {

    /**
     * A null name becomes an empty string, the third positional argument is null, and countryId is
     * not carried over.
     */
    fun toSearchData(searchType: PayCashSearchType): PayCashSearchData = PayCashSearchData(
        id = id,
        name = name.orEmpty(),
        null,
        searchType = searchType,
    )
}
