/*
 * Gson maps a history query's JSON into this class: its timing, cache flag, lib value and list of
 * actions.
 */
package online.landanor.app.data.remote.model.wallet.history

import com.google.gson.annotations.SerializedName

data class HistoryResponse(

	@SerializedName("query_time")
	val query_time : Int,

	@SerializedName("cached")
	val cached : Boolean,

	@SerializedName("lib")
	val lib : Int,

	@SerializedName("actions")
	val actions : ArrayList<Actions>
)
