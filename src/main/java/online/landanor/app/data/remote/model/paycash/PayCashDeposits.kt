/*
 * Binds the JSON deposits array to a list of deposits parsed by Gson.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashDeposits(
    @SerializedName("deposits") val p2pDeposits: ArrayList<PayCashDeposit>
)
