/*
 * Gson-mapped currency record, including precision and a blockchains list, which toSearchData
 * turns into a search entry.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

/**
 * The blockchains list and type are not carried into PayCashSearchData; only id, name, description
 * and precision pass through.
 */
data class PayCashCurrency(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("precision")
    val precision: Int,
    @SerializedName("blockchains")
    val blockchains: List<PayCashBlockchain>
){
    /**
     * Unlike cities and countries, currencies carry their description and pass
     * precision on.
     */
    fun toSearchData(searchType: PayCashSearchType) = PayCashSearchData(
        id = id,
        name = name,
        description = description,
        searchType = searchType,
        precision = precision
    )
}
