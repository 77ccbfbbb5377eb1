/*
 * Registration result carrying the device uid, whether the device is trusted now, and error text.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

class RegisterDevice (
    @SerializedName("uid")
    val uid: String?,
    @SerializedName("isTrustedNow")
    val isTrustedNow: Boolean = false,
    @SerializedName("errors")
    val errors: String? = null,
)
