/*
 * Maps the three permission names used in JSON to constants, and each constant keeps the same raw
 * name in keyName.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

enum class PermissionType(val keyName: String) {
    @SerializedName("me.chat")
    CHAT("me.chat"),
    @SerializedName("active")
    ACTIVE("active"),
    @SerializedName("owner")
    OWNER("owner")
}
