package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

/**
 * One entry of a trust API reply's top-level errors list.
 */
class DeviceErrorResponse(
    @SerializedName("message")
    val message: String?
)
