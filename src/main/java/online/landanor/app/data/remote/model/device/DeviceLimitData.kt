/*
 * Data payload holding the device limit object under the device key.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

data class DeviceLimitData(
    @SerializedName("device")
    val device: DeviceLimit?,
)
