/*
 * Gson model that keeps only head_block_time, as a raw string.
 */
package online.landanor.app.data.remote.model.pool

import com.google.gson.annotations.SerializedName

data class ServiceData(
    @SerializedName("head_block_time")
    val blockTime:String
)
