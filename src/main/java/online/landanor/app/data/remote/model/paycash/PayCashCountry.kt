package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashCountry(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String
){
    /**
     * Countries carry no secondary text; description is null and precision is not passed.
     */
    fun toSearchData(searchType: PayCashSearchType) = PayCashSearchData(
        id = id,
        name = name,
        description = null,
        searchType = searchType
    )
}
