/*
 * Outer Gson wrapper whose "data" object holds the started wallet purchase.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class ReservationTokenResponse(
    @SerializedName("data")
    val data: ReservationTokenData
)
