/*
 * Holds one token symbol, read by Gson from the JSON field symbol.
 */
package online.landanor.app.data.remote.model.flat

import com.google.gson.annotations.SerializedName

data class TokenByCity(
    @SerializedName("symbol") val symbol: String
)
