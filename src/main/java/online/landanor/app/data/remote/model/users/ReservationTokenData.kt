/*
 * Holds the "startWalletPurchase" object that Gson reads from a reply's data.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class ReservationTokenData(
    @SerializedName("startWalletPurchase")
    val startWalletPurchase: StartWalletPurchase
)
