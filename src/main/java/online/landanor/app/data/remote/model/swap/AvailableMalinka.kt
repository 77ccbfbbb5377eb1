/*
 * Gson model that reads the "mlnkBalance" JSON field as an unparsed string.
 */
package online.landanor.app.data.remote.model.swap

import com.google.gson.annotations.SerializedName

data class AvailableMalinka(
    @SerializedName("mlnkBalance")
    val mlnkBalance: String
)
