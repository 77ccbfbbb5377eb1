/*
 * Gson model of a push-transaction result; all three fields are nullable because any of them may
 * be missing.
 */
package online.landanor.app.data.remote.model.freeTrx

import com.google.gson.annotations.SerializedName

data class TransactionAPI(

	@field:SerializedName("transactionResponse")
	val transactionResponse: String?,

	@field:SerializedName("response")
	val response: String?,

	@field:SerializedName("errors")
	val error: String?
)
