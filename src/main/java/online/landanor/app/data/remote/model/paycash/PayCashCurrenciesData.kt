/*
 * Gson-mapped wrapper holding the list of currencies under the "currencies" key.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class PayCashCurrenciesData(
    @SerializedName("currencies")
    val currencies: ArrayList<PayCashCurrency>
)
