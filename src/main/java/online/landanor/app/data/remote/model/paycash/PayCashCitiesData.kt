/*
 * Gson model that reads the JSON key cities into an ArrayList of PayCashCity.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashCitiesData(

    @SerializedName("cities")
    val cities: ArrayList<PayCashCity>
)
