package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

/**
 * One suggested account name of accountOrder.
 */
data class AccountItem(
    @SerializedName("username")
    val username: String
)
