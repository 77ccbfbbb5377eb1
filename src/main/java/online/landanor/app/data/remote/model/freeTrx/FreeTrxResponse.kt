/*
 * Gson-mapped reply to a transaction submission, holding an id, a message and a JSON error part,
 * each of which may be null.
 */
package online.landanor.app.data.remote.model.freeTrx

import com.google.gson.annotations.SerializedName

data class FreeTrxResponse(
    @SerializedName("transaction_id")
    val transactionId: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("json")
    val json: JsonErrorPart?
)
