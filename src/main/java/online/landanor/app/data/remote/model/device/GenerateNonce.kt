/*
 * Result of a nonce generation call: the nonce string or an error message.
 */
package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

class GenerateNonce (
    @SerializedName("errors")
    val errors: String? = null,
    @SerializedName("nonce")
    val nonce: String?,
)
