/*
 * Gson row pairing the base and quote balances used for RAM pricing.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class RamInfo(
    @SerializedName("base") val base: BalanceInfo,
    @SerializedName("quote") val quote: BalanceInfo
)
