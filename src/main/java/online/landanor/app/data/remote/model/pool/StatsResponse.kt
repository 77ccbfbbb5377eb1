/*
 * One page of Stat rows, which Gson reads together with the more flag and the next_key string.
 */
package online.landanor.app.data.remote.model.pool

import com.google.gson.annotations.SerializedName

data class StatsResponse(
    @SerializedName("rows")
    val rows: List<Stat>,
    @SerializedName("more")
    val more: Boolean,
    @SerializedName("next_key")
    val next_key:String
)
