/*
 * Top-level Gson envelope for device registration: nullable data plus an optional list of errors.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

class DeviceIdResponse(
    @SerializedName("data")
    val data: DeviceIdResponseData?,
    @SerializedName("errors")
    val errors: List<DeviceIdError>? = null,
)
