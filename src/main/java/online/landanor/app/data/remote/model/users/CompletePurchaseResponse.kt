/*
 * Wraps CompletePurchaseData, read from the top-level "data" JSON key.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class CompletePurchaseResponse(
    @field:SerializedName("data")
    val data: CompletePurchaseData
)
