/*
 * Gson fills this from a JSON object whose rows array holds IssueInfo entries.
 */
package online.landanor.app.data.remote.model.wallet.token

import com.google.gson.annotations.SerializedName

data class IssuedTokensInfoResponse(
    @SerializedName("rows")
    val rows: ArrayList<IssueInfo>,
)
