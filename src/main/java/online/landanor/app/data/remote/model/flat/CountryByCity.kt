/*
 * Gson reads the JSON keys id and name into cityId and name.
 */
package online.landanor.app.data.remote.model.flat

import com.google.gson.annotations.SerializedName

data class CountryByCity (
    @SerializedName("id") val cityId: Int,
    @SerializedName("name") val name: String
)
