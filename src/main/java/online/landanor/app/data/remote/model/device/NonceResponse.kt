/*
 * Envelope for the nonce request: nullable data plus an optional list of DeviceErrorResponse
 * entries.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

class NonceResponse(
    @SerializedName("data")
    val data: NonceData?,
    @SerializedName("errors")
    val errors: List<DeviceErrorResponse>? = null,
)
