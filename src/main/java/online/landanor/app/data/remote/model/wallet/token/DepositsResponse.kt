package online.landanor.app.data.remote.model.wallet.token

import com.google.gson.annotations.SerializedName

/**
 * Uses the same paging shape as DepositResponse, but its rows are DepositZeroRiskInfo entries.
 * more and next_key continue the listing.
 */
data class DepositsResponse(
    @SerializedName("rows") val rows: List<DepositZeroRiskInfo>,
    @SerializedName("more") val more: Boolean,
    @SerializedName("next_key") val next_key: String
)
