/*
 * Top-level Gson response model; the result is read at data.pushTransaction.
 */
package online.landanor.app.data.remote.model.freeTrx

import com.google.gson.annotations.SerializedName

data class TransactionAPIResponse(

	@field:SerializedName("data")
	val data: TransactionAPIData
)
