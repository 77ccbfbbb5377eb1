/*
 * Gson model for the reference lists in a PayCash info payload; each JSON key named in
 * @SerializedName fills one typed holder, such as "countries" into countryData.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashInfoData(
    @SerializedName("countries") val countryData: PayCashCountryData,
    @SerializedName("currencies") val currencyData: PayCashCurrenciesData,
    @SerializedName("banks") val banksData: PayCashBanksData,
    @SerializedName("cities") val citiesData: PayCashCitiesData,
    @SerializedName("paymentSystems") val paymentSystemsData: PayCashPaymentSystemsData,
)
