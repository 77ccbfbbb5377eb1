/*
 * Gson model that wraps the purchase verification payload found under the "data" key.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class VerifyPurchaseResponse(
    @SerializedName("data") val data: VerifyPurchaseData,
)
