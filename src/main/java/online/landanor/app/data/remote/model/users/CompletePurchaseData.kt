/*
 * Reads the "completePurchase" JSON key into a non-nullable ErrorData field.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class CompletePurchaseData(
    @field:SerializedName("completePurchase")
    val completePurchase: ErrorData,
)
