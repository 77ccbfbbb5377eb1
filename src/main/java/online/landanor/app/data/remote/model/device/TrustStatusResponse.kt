/*
 * Envelope for the trust status query: nullable data and an optional list of DeviceErrorResponse
 * entries.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

class TrustStatusResponse(
    @SerializedName("data")
    val data: TrustStatusData?,
    @SerializedName("errors")
    val errors: List<DeviceErrorResponse>? = null,
)
