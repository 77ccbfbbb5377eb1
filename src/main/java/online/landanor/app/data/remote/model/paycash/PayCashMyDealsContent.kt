/*
 * Holds the deals list; Gson passes the "deals" JSON to PayCashDealDeserializer instead of using
 * its default list handling.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import online.landanor.app.data.remote.deserializer.PayCashDealDeserializer

data class PayCashMyDealsContent(
    @SerializedName("deals")
    @JsonAdapter(PayCashDealDeserializer::class)
    val deals: List<PayCashDeal>
)
