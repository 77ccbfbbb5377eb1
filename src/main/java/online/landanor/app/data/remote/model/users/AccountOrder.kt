/*
 * Gson model with one nullable status string, which stays null when "status" is absent.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class AccountOrder(
    @SerializedName("status")
    val status: String?,
)
