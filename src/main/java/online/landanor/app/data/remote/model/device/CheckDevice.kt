/*
 * Gson model for a device check result: a status string and optional error text.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

class CheckDevice (
    @SerializedName("status")
    val status: String?,
    @SerializedName("errors")
    val errors: String? = null,
)
