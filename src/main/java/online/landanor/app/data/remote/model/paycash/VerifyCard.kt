/*
 * Gson model of one checked bank card, holding country and bank ids, the JSON brand as
 * paymentSystem, the card number and a nullable errors text.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

data class VerifyCard(
    @SerializedName("countryId")
    val countryId: Int,
    @SerializedName("bankId")
    val bankId: Int,

    @SerializedName("brand")
    val paymentSystem: String,
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("errors")
    val error: String?
)
