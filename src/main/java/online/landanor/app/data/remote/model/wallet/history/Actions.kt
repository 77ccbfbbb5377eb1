/*
 * Wraps one action trace with its per-account sequence number, exposed as actionId, and an
 * irreversible flag.
 */
package online.landanor.app.data.remote.model.wallet.history

import com.google.gson.annotations.SerializedName

data class Actions(
    @SerializedName("action_trace") val actionTrace: ActionTrace,
    @SerializedName("account_action_seq") val actionId: Int,
    @SerializedName("irreversible") val irreversible: Boolean
)
