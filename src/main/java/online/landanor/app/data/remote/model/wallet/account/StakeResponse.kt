/*
 * One page of delegation rows, plus the more flag and next_key from the response.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class StakeResponse(
    @SerializedName("rows")
    val rows: ArrayList<SelfDelegatedResources>,
    @SerializedName("more")
    val more: Boolean,
    @SerializedName("next_key")
    val next_key: String
)
