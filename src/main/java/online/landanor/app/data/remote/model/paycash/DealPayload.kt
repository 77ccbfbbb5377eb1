/*
 * Describes one deal as a JSON body, with Gson mapping each property to its snake_case key. Every
 * field is nullable and defaults to null, so a payload can carry any subset: bank card details,
 * wallet or blockchain details, a payment link, or location and currency ids.
 */
package online.landanor.app.data.remote.model.paycash

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name blockChainId is spelled differently from its key blockchain_id. The rate is held
 * as text, so no numeric parsing or rounding happens here.
 */
data class DealPayload(
    @SerializedName("currency_id") val currencyId: Int? = null,
    @SerializedName("city_id") val cityId: Int? = null,
    @SerializedName("rate") val rate: String? = null,
    @SerializedName("country_id") val countryId: Int? = null,
    @SerializedName("memo") val memo: String? = null,
    @SerializedName("card_number") val cardNumber: String? = null,
    @SerializedName("bank_id") val bankId: Int? = null,
    @SerializedName("payment_url") val paymentUrl: String? = null,
    @SerializedName("payment_system_id") val paymentSystemId: Int? = null,
    @SerializedName("blockchain_id") val blockChainId: Int? = null,
    @SerializedName("wallet_address") val walletAddress: String? = null,
    @SerializedName("wallet_number") val walletNumber: String? = null,
    @SerializedName("card_name") val cardName: String? = null,
    @SerializedName("card_expiry") val cardExpiry: String? = null,
    @SerializedName("cvv") val cvv: String? = null,
    @SerializedName("card_email") val cardEmail: String? = null,
    @SerializedName("card_password") val cardPassword: String? = null,
    @SerializedName("card_pin") val cardPin: String? = null,
    @SerializedName("card_email_link") val cardEmailLink: String? = null,
    @SerializedName("card_bank_link") val cardBankLink: String? = null,
    @SerializedName("private_comment") val privateComment: String? = null
)
