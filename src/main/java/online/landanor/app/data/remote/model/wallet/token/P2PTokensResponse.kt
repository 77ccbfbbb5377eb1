/*
 * Wraps the list that Gson fills from the JSON "rows" key.
 */
package online.landanor.app.data.remote.model.wallet.token

import com.google.gson.annotations.SerializedName

data class P2PTokensResponse(
    @SerializedName("rows") val rows: ArrayList<P2PTokenRow>
)
