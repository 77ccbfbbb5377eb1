package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashCity(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("countryId")
    val countryId: Int
){
    /**
     * Cities have no secondary text, so description is always null in search results.
     */
    fun toSearchData(searchType: PayCashSearchType) = PayCashSearchData(
        id = id,
        name = name,
        description = null,
        searchType = searchType
    )
}
