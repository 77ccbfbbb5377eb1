/*
 * Maps the "allDeals" JSON key onto p2pMyDeals for Gson.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashMyDealsData(
    @SerializedName("allDeals")
    val p2pMyDeals: PayCashMyDealsContent
)
