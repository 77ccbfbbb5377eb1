/*
 * Gson response model for an order list. PayCashOrderDeserializer turns the JSON "orders" array
 * into rows, and "errors" becomes a nullable string.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import online.landanor.app.data.remote.deserializer.PayCashOrderDeserializer

data class GetAllOrders(
    @JsonAdapter(PayCashOrderDeserializer::class) @SerializedName("orders") val rows: List<PayCashOrder>,
    @SerializedName("errors") val error: String?
)
