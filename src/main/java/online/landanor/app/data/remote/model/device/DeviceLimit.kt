/*
 * Gson data class for how many accounts a device may still use, whether it is trusted now, and
 * error text; every field is nullable.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

data class DeviceLimit(
    @SerializedName("availableAccounts")
    val availableAccounts: Int?,
    @SerializedName("isTrustedNow")
    val isTrustedNow: Boolean?,
    @SerializedName("errors")
    val errors: String?,
)
