/*
 * Top-level envelope: Gson reads "data" into PayCashPayActionData.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashPayActionResponse(
    @SerializedName("data") val data: PayCashPayActionData,
)
