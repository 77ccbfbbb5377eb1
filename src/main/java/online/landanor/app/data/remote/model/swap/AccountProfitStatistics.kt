/*
 * Outer response wrapper: Gson reads the "data" object into an AccountData.
 */
package online.landanor.app.data.remote.model.swap

import com.google.gson.annotations.SerializedName

data class AccountProfitStatistics(
    @SerializedName("data")
    val data: AccountData
)
