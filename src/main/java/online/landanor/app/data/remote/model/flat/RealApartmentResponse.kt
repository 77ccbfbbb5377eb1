/*
 * One page of apartment rows, plus the more flag and next_key string sent with it.
 */
package online.landanor.app.data.remote.model.flat

import com.google.gson.annotations.SerializedName

data class RealApartmentResponse(
    @SerializedName("rows")
    val rows: List<RealApartment>,

    @SerializedName("more")
    val more: Boolean,

    @SerializedName("next_key")
    val next_key: String
)
