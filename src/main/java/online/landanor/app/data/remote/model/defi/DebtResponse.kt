/*
 * Has the same shape as BillsResponse, but Gson fills rows with DebtRow items instead.
 */
package online.landanor.app.data.remote.model.defi

import com.google.gson.annotations.SerializedName

data class DebtResponse(
    @SerializedName("rows")
    val rows: List<DebtRow>,
    @SerializedName("more")
    val more: Boolean,
    @SerializedName("next_key")
    val next_key: String
)
