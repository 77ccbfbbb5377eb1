/*
 * Top-level envelope whose "data" object Gson reads into PayCashMyDealsData.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashMyDealsResponse(
    @SerializedName("data")
    val data: PayCashMyDealsData
) {
}
