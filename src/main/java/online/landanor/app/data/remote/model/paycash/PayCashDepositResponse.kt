/*
 * Top-level Gson response whose data field holds the p2pDeposits data object.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashDepositResponse(
    @SerializedName("data") val data: PayCashDepositData
)
