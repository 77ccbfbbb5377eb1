/*
 * Gson model that holds the string list from a reply's "usernames" array.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class Usernames(
    @SerializedName("usernames")
    val usernames: List<String>
)
