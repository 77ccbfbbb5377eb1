/*
 * Gson model of one EOS node, holding only its nullable url.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class EosNode(
    @SerializedName("url")
    val url: String?
)
