/*
 * Gson maps this page of BillRow items, along with the more flag and the next_key string.
 */
package online.landanor.app.data.remote.model.defi

import com.google.gson.annotations.SerializedName

data class BillsResponse(
    @SerializedName("rows")
    val rows: List<BillRow>,
    @SerializedName("more")
    val more: Boolean,
    @SerializedName("next_key")
    val next_key: String
)
