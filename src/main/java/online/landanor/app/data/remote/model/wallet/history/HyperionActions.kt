/*
 * Gson maps one history action into this class, with its timestamp, transaction id, irreversible
 * flag and ordinal; JSON "action_ordinal" fills actionId.
 */
package online.landanor.app.data.remote.model.wallet.history

import com.google.gson.annotations.SerializedName

data class HyperionActions(

	@SerializedName("timestamp")
	val timestamp : String,

	@SerializedName("trx_id")
	val trx_id : String,

	@SerializedName("irreversible")
	val irreversible : Boolean,

	@SerializedName("action_ordinal")
	val actionId : Int,

	@SerializedName("act")
	val act : ActHyperion
)
