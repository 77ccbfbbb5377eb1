/*
 * Gson model of a pending refund: its owner, the network and CPU amounts, and the request time,
 * all as strings.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class RefundResources(
    @SerializedName("owner") val owner: String,
    @SerializedName("net_amount") val netAmount: String,
    @SerializedName("cpu_amount") val cpuAmount: String,
    @SerializedName("request_time") val requestTime: String
)
