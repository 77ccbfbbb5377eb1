/*
 * Gson maps the JSON rows, more and next_key fields into one response of LimitOrder rows.
 */
package online.landanor.app.data.remote.model.wallet.token

import com.google.gson.annotations.SerializedName

data class LimitOrdersResponse(
    @SerializedName("rows")
    val rows: List<LimitOrder>,
    @SerializedName("more")
    val more: Boolean,
    @SerializedName("next_key")
    val next_key: String
)
