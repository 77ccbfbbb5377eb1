/*
 * Gson model holding the single account key of chat deep-link params.
 */
package online.landanor.app.data.remote.model.deeplink

import com.google.gson.annotations.SerializedName

data class ChatParams(
    @SerializedName("account")
    val account: String
)
