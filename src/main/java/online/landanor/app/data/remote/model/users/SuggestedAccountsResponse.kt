/*
 * Outer Gson wrapper whose "data" may be null when the reply carries none.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class SuggestedAccountsResponse(
    @SerializedName("data")
    val data: SuggestedAccountsData?
)
