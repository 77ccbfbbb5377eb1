/*
 * Data payload that wraps the registerDevice result, which Gson leaves null when the key is
 * absent.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

class DeviceIdResponseData (
    @SerializedName("registerDevice")
    val registerDevice: RegisterDevice?,
)
