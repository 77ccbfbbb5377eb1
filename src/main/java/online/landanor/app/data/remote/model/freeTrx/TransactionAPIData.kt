/*
 * Holds the pushTransaction object found under the response's data field.
 */
package online.landanor.app.data.remote.model.freeTrx

import com.google.gson.annotations.SerializedName

data class TransactionAPIData(

	@field:SerializedName("pushTransaction")
	val transaction: TransactionAPI
)
