/*
 * Gson model that reads the JSON key banks into an ArrayList of PayCashBank.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashBanksData(

    @SerializedName("banks")
    val banks: ArrayList<PayCashBank>
)
