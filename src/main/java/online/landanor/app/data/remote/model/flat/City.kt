/*
 * Gson maps JSON keys onto a city, reading id into cityId and nesting CountryByCity and
 * TokenByCity objects.
 */
package online.landanor.app.data.remote.model.flat

import com.google.gson.annotations.SerializedName

data class City(
    @SerializedName("id") val cityId: Int,
    @SerializedName("name") val name: String,
    @SerializedName("country") val country: CountryByCity,
    @SerializedName("token") val token: TokenByCity
)
