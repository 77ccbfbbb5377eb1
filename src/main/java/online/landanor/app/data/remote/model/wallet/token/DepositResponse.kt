/*
 * One page of a table read: Deposit rows, a more flag, and next_key for fetching the following
 * page.
 */
package online.landanor.app.data.remote.model.wallet.token

import com.google.gson.annotations.SerializedName

data class DepositResponse(
    @SerializedName("rows") val rows: List<Deposit>,
    @SerializedName("more") val more: Boolean,
    @SerializedName("next_key") val next_key: String
)
