/*
 * One page of Pool rows, which Gson reads from the rows, more and next_key JSON fields.
 */
package online.landanor.app.data.remote.model.pool

import com.google.gson.annotations.SerializedName

data class PoolsResponse(
    @SerializedName("rows")
    val rows: List<Pool>,
    @SerializedName("more")
    val more: Boolean,
    @SerializedName("next_key")
    val next_key:String
)
