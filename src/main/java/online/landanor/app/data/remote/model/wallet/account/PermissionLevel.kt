/*
 * Gson model pairing an actor with one of its permission names.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class PermissionLevel(
    @SerializedName("actor") val actor: String,
    @SerializedName("permission") val permission: String
)
