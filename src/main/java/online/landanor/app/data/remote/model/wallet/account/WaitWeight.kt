/*
 * Pairs an integer weight with a wait in seconds, read from wait_sec.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class WaitWeight(
    @SerializedName("weight")
    val weight: Int,

    @SerializedName("wait_sec")
    val sec: Int,
)
