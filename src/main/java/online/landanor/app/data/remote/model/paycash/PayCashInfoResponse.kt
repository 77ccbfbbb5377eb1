/*
 * Top-level envelope: Gson reads the "data" object into PayCashInfoData.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashInfoResponse(
    @SerializedName("data") val data: PayCashInfoData,
)
