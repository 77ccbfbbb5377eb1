package online.landanor.app.data.remote.model.device

import com.google.gson.annotations.SerializedName

/**
 * Data payload wrapping the generateNonce result, which Gson leaves null when the key is absent.
 */
class NonceData (
    @SerializedName("generateNonce")
    val generateNonce: GenerateNonce?,
)
