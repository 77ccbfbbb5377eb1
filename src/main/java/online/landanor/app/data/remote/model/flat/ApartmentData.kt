/*
 * Gson reads the JSON key apartment into the ApartmentModel field.
 */
package online.landanor.app.data.remote.model.flat

import com.google.gson.annotations.SerializedName

data class ApartmentData(
    @SerializedName("apartment") val apartment: ApartmentModel
)
