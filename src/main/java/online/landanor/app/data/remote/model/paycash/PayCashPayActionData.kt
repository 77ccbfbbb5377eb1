/*
 * Reads the "p2pDealCompleted" JSON object into a PayCashPayAction.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashPayActionData(
    @SerializedName("p2pDealCompleted") val data: PayCashPayAction,
)
