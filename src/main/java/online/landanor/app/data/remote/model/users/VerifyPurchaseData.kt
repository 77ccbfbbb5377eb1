/*
 * Gson maps the reply's "verifyPurchaseToken" object into ErrorData.
 */
package online.landanor.app.data.remote.model.users

import com.google.gson.annotations.SerializedName

data class VerifyPurchaseData(
    @SerializedName("verifyPurchaseToken")
    val verifyPurchaseToken: ErrorData
)
