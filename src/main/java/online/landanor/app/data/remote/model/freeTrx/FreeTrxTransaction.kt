/*
 * Carries a serialized transaction and its signatures, under JSON keys that match the property
 * names.
 */
package online.landanor.app.data.remote.model.freeTrx

import com.google.gson.annotations.SerializedName

data class FreeTrxTransaction(
    @SerializedName("serializedTransaction")
    val serializedTransaction: String,

    @SerializedName("signatures")
    val signatures: List<String>
)
