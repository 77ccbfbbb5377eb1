/*
 * Gson reads the top-level JSON key data into an ApartmentData payload.
 */
package online.landanor.app.data.remote.model.flat

import com.google.gson.annotations.SerializedName

data class ApartmentResponse(
    @SerializedName("data") val data: ApartmentData
)
