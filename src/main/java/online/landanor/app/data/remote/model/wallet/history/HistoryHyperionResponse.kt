/*
 * Top-level Hyperion history reply that Gson fills with query_time, the cached flag, lib and a
 * list of HyperionActions.
 */
package online.landanor.app.data.remote.model.wallet.history

import com.google.gson.annotations.SerializedName

data class HistoryHyperionResponse(
    @SerializedName("query_time") val query_time: Int,
    @SerializedName("cached") val cached: Boolean,
    @SerializedName("lib") val lib: Int,
    @SerializedName("actions") val actions: ArrayList<HyperionActions>
)
