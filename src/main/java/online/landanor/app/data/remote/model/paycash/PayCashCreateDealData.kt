/*
 * Gson-mapped deal-creation body; JSON keys "uuid" and "token" fill metaId and symbol, and the
 * mutable signature starts null for later assignment.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class PayCashCreateDealData(
    @SerializedName("payload")
    val payload: DealPayload?,
    @SerializedName("data_type")
    val dataType: String,
    @SerializedName("uuid")
    val metaId: String,
    @SerializedName("token")
    val symbol: String,
    @SerializedName("signature")
    var signature: JsonObject? = null
)
