/*
 * Outer response wrapper: Gson reads "data" into AvailableMalinkaData, which holds the nested
 * balance.
 */
package online.landanor.app.data.remote.model.swap

import com.google.gson.annotations.SerializedName

data class AvailableMalinkaResponse(
    @SerializedName("data")
    val data: AvailableMalinkaData
)
