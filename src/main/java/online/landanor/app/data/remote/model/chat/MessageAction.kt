/*
 * One history entry; "trx_id" is exposed as id and "account_action_seq" as actionId, and "act" is
 * nullable here, unlike inside actionTrace.
 */
package online.landanor.app.data.remote.model.chat

import com.google.gson.annotations.SerializedName

data class MessageAction(
    @SerializedName("timestamp")
    val timestamp: String,
    @SerializedName("trx_id")
    val id: String,
    @SerializedName("action_trace")
    val actionTrace: MessageActionTrace,
    @SerializedName("account_action_seq")
    val actionId: Int,
    @SerializedName("act")
    val act: MessageAct?
)
