/*
 * Gson maps JSON keys rows, more and next_key onto these fields via SerializedName.
 */
package online.landanor.app.data.remote.model.pool

import com.google.gson.annotations.SerializedName

data class VolumeResponse(
    @SerializedName("rows") val rows: List<Volume>,
    @SerializedName("more") val more: Boolean,
    @SerializedName("next_key") val next_key: String
)
