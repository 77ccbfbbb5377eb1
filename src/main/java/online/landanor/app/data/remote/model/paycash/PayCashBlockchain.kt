/*
 * Gson model of a blockchain with an id and a non-null name, which can be turned into
 * PayCashSearchData.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashBlockchain(

    @SerializedName("id")
    val id: Int,

    @SerializedName("name")
    val name: String,
) {

    /**
     * The name is passed as it is, and the third positional argument is null.
     */
    fun toSearchData(searchType: PayCashSearchType): PayCashSearchData = PayCashSearchData(
        id = id,
        name = name,
        null,
        searchType = searchType,
    )
}
