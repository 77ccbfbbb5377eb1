/*
 * Gson model attaching an integer weight to an actor's permission level.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class PermissionLevelWeight(
    @SerializedName("weight") val weight: Int,
    @SerializedName("permission") val permission: PermissionLevel
)
