/*
 * Limit order record with its send and receive tokens, its initial and current amounts as strings,
 * its status, creation time and pool.
 */
package online.landanor.app.data.db.model

import com.google.gson.annotations.SerializedName

data class LimitOrderEntity(
    @SerializedName("orderId")
    val orderId: String,
    var tokenSend: String,
    var tokenReceive: String,
    var amountSendInitial: String,
    var amountReceiveInitial: String,
    var amountSend: String,
    var amountReceive: String,
    var status: String,
    var createdAt: Long,
    var poolId: String,
    var id: Int,
)
