/*
 * Top-level envelope for the device limit query, without an errors list.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

data class DeviceLimitResponse (
    @SerializedName("data")
    val data: DeviceLimitData?,
)
