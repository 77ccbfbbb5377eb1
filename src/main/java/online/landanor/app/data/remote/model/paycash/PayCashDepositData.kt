/*
 * Gson wrapper that maps the p2pDeposits JSON field to the deposits holder.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashDepositData(
    @SerializedName("p2pDeposits") val p2pDeposits: PayCashDeposits
)
