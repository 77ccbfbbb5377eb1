/*
 * Gson model of one account permission: its type, parent name and required authority.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class Permission(
    @SerializedName("perm_name") val type: PermissionType,
    @SerializedName("parent") val parent: String,
    @SerializedName("required_auth") val requiredAuth: Authority
)
