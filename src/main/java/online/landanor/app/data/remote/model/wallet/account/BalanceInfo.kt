/*
 * Maps JSON balance and weight fields through Gson, both kept as strings.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class BalanceInfo(
    @SerializedName("balance") val balance: String, @SerializedName("weight") val weight: String
)
