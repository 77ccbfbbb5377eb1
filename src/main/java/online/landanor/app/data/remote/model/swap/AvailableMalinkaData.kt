/*
 * Maps the "eosAccount" JSON object onto an AvailableMalinka that holds the balance.
 */
package online.landanor.app.data.remote.model.swap

import com.google.gson.annotations.SerializedName

data class AvailableMalinkaData(
    @SerializedName("eosAccount")
    val eosAccount: AvailableMalinka
)
