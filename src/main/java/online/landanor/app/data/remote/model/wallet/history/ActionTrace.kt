/*
 * Carries one traced action read by Gson: TransactionDeserializer builds its act, and the JSON key
 * block_time fills timestamp. Serializable, like Act.
 */
package online.landanor.app.data.remote.model.wallet.history

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import online.landanor.app.data.remote.deserializer.mainnet.TransactionDeserializer

data class ActionTrace(
    @JsonAdapter(TransactionDeserializer::class)
    @SerializedName("act") val act: Act,
    @SerializedName("trx_id") val trx_id: String,
    @SerializedName("receiver") val receiver: String,
    @SerializedName("block_time") val timestamp: String
): Serializable
