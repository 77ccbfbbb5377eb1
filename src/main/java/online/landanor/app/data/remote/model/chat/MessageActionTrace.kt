/*
 * Trace of an executed action: its act, transaction id, receiving account, and "block_time"
 * exposed as timestamp.
 */
package online.landanor.app.data.remote.model.chat

import com.google.gson.annotations.SerializedName

data class MessageActionTrace(
    @SerializedName("act")
    val act: MessageAct,
    @SerializedName("trx_id")
    val trx_id: String,
    @SerializedName("receiver")
    val receiver: String,
    @SerializedName("block_time")
    val timestamp: String
)
