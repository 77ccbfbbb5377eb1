/*
 * Payment system entry with an id, a name and the currencies it lists, and it can be turned into a
 * search item.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashPaymentSystem(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("currencies") val currencies: List<PayCashCurrency>
) {
    /**
     * Copies id and name into PayCashSearchData, passes null as the third argument and tags the
     * item with the given searchType.
     */
    fun toSearchData(searchType: PayCashSearchType) = PayCashSearchData(id, name, null, searchType)
}
