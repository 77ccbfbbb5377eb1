/*
 * Holds an owner's net and CPU weights as raw text, and its RAM size from ram_bytes as an Int.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class TotalResources(
    @SerializedName("owner")
    val owner: String,

    @SerializedName("net_weight")
    val netWeight: String,

    @SerializedName("cpu_weight")
    val cpuWeight: String,

    @SerializedName("ram_bytes")
    val ram: Int,
)
