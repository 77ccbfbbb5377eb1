/*
 * Holds one resource's used, available and max amounts, parsed from same-named JSON fields.
 */
package online.landanor.app.data.remote.model.wallet.account

import com.google.gson.annotations.SerializedName

data class ResourceInfo(
    @SerializedName("used")
    val used: Long,

    @SerializedName("available")
    val available: Long,

    @SerializedName("max")
    val max: Long,
)
