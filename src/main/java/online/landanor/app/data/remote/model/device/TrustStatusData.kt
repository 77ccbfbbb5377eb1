/*
 * Data payload wrapping the checkDevice result of a trust status query.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

class TrustStatusData (
    @SerializedName("checkDevice")
    val checkDevice: CheckDevice?,
)
