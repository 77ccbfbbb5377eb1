/*
 * Gson maps the JSON key paymentSystems onto the paymentSystem list here.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class PayCashPaymentSystemsData(
    @SerializedName("paymentSystems") val paymentSystem: ArrayList<PayCashPaymentSystem>
)
