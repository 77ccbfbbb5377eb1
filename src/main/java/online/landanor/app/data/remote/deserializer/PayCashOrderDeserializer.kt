/*
 * Turns a JSON array of orders into PayCashOrder objects. The Gson entry point walks the array,
 * passes each element to the companion's deserialize, and keeps only the non-null results.
 * Required fields are read with getAsJsonPrimitive, so a missing or mistyped key throws; optional
 * fields use getAsJsonPrimitiveOrNull and become null. Balance and package strings are split on
 * spaces to get numbers and a symbol, and the rating object gives a deal count and a success rate.
 * An exception in one order is logged with sensitive keys removed, and that order is dropped
 * instead of failing the whole list.
 */
package online.landanor.app.data.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import online.landanor.app.data.remote.model.paycash.PayCashOrder
import online.landanor.app.extension.getAsJsonPrimitiveOrNull
import online.landanor.app.extension.percentage
import online.landanor.app.util.ErrorLogHelper

class PayCashOrderDeserializer: JsonDeserializer<List<PayCashOrder>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<PayCashOrder> {
        // A null json gives an empty list. An element that is not an array makes asJsonArray throw
        // out of this method, because only failures inside a single order are caught below.
        return ArrayList<PayCashOrder>().apply {
            json?.asJsonArray?.forEach { data ->
                Companion.deserialize(data)?.let { this.add(it) }
            }
        }
    }

    companion object {

        /**
         * Returns null instead of throwing. Every parse error inside the try is caught, logged and
         * turned into null, so callers must handle a missing order.
         */
        fun deserialize(
            element: JsonElement,
        ): PayCashOrder? {
            try {
                val order = element.asJsonObject

                // If order_id or any other required key is absent, Gson's getAsJsonPrimitive gives
                // null and the asInt or asString call on it throws, which lands in the catch.
                val orderId = order.getAsJsonPrimitive("order_id").asInt
                // uuid is optional and is read as an empty string rather than null when the key is
                // absent.
                val uuid = order.getAsJsonPrimitiveOrNull("uuid")?.asString ?: ""
                val owner = order.getAsJsonPrimitive("owner").asString
                val volume = order.getAsJsonPrimitive("volume").asString
                val status = order.getAsJsonPrimitive("status").asString
                val volumeBalance = order.getAsJsonPrimitive("volume_balance").asString
                val insuranceBalance = order.getAsJsonPrimitive("insurance_balance").asString
                val minPackage = order.getAsJsonPrimitive("min_package").asString
                val maxPackage = order.getAsJsonPrimitive("max_package").asString
                val isCashRate = order.getAsJsonPrimitive("is_cash_rate").asBoolean
                val rate = order.getAsJsonPrimitive("rate").asString
                val currencyId = order.getAsJsonPrimitive("currency_id").asInt
                val createdAt = order.getAsJsonPrimitive("created_at").asString
                // requests is completed plus failed deals, e.g. 8 completed and 2 failed give
                // 10.
                val total = order.getAsJsonObject("rating").run {
                    val completedDeals = getAsJsonPrimitive("completed_deals").asInt
                    val failedDeals = getAsJsonPrimitive("failed_deals").asInt

                    completedDeals + failedDeals
                }
                // The rating object is read again here with the same two counts. The completed
                // count and the total are passed as BigDecimal to the percentage extension, and
                // its result is stored as a Double in the rating field.
                val successRate = order.getAsJsonObject("rating").run {
                    val completedDeals = getAsJsonPrimitive("completed_deals").asInt
                    val failedDeals = getAsJsonPrimitive("failed_deals").asInt

                    completedDeals.toBigDecimal().percentage((completedDeals + failedDeals).toBigDecimal()).toDouble()
                }

                val amount = volumeBalance.split(" ").firstOrNull()?.toDoubleOrNull()
                    ?: throw Exception("ParseAmountField")
                val insurance = insuranceBalance.split(" ").firstOrNull()?.toDoubleOrNull()
                    ?: throw Exception("ParseInsuranceField")
                // The symbol is the last space-separated token of volume_balance, so "12.5 USDT"
                // gives "USDT"; the unit of insurance_balance is not read.
                val amountSymbol = volumeBalance.split(" ").lastOrNull()
                    ?: throw Exception("ParseSymbolField")

                // Package limits use the same number-then-unit form, and only the number is kept.
                val min = minPackage.split(" ").firstOrNull()?.toDoubleOrNull()
                    ?: throw Exception("ParseMinField")
                val max = maxPackage.split(" ").firstOrNull()?.toDoubleOrNull()
                    ?: throw Exception("ParseMaxField")

                val orderType = order.getAsJsonPrimitive("order_type").asString
                val dataType = order.getAsJsonPrimitive("data_type").asString

                val memo = order.getAsJsonPrimitiveOrNull("memo")?.asString
                // bank_ids is required and must be an array of integers. Each entry goes through
                // asInt, so a non-numeric entry throws and drops the whole order.
                val bankIds = ArrayList<Int>().apply {
                    order.getAsJsonArray("bank_ids").forEach { entry -> add(entry.asInt) }
                }
                // The location, payment and card fields from here on are optional and stay null
                // when their key is absent.
                val cityId = order.getAsJsonPrimitiveOrNull("city_id")?.asInt
                val countryId = order.getAsJsonPrimitiveOrNull("country_id")?.asInt

                val cardName = order.getAsJsonPrimitiveOrNull("card_name")?.asString
                val cardExpiry = order.getAsJsonPrimitiveOrNull("card_expiry")?.asString
                val cvv = order.getAsJsonPrimitiveOrNull("cvv")?.asString
                val paymentSystemId = order.getAsJsonPrimitiveOrNull("payment_system_id")?.asInt
                val blockchainId = order.getAsJsonPrimitiveOrNull("blockchain_id")?.asInt
                val cardNumber = order.getAsJsonPrimitiveOrNull("card_number")?.asString
                val paymentUrl = order.getAsJsonPrimitiveOrNull("payment_url")?.asString
                val walletNumber = order.getAsJsonPrimitiveOrNull("wallet_number")?.asString
                val walletAddress = order.getAsJsonPrimitiveOrNull("wallet_address")?.asString

                val cardEmail = order.getAsJsonPrimitiveOrNull("card_email")?.asString
                val cardPassword = order.getAsJsonPrimitiveOrNull("card_password")?.asString
                val cardEmailLink = order.getAsJsonPrimitiveOrNull("card_email_link")?.asString
                val cardBankLink = order.getAsJsonPrimitiveOrNull("card_bank_link")?.asString
                val cardPin = order.getAsJsonPrimitiveOrNull("card_pin")?.asString
                val privateComment = order.getAsJsonPrimitiveOrNull("private_comment")?.asString

                // walletNumber is passed as emoneyAccount, and the raw status, data_type and
                // order_type strings go into the String-suffixed fields unchanged.
                return PayCashOrder(
                    orderId = orderId,
                    uuid = uuid,
                    owner = owner,
                    volume = volume,
                    amount = amount,
                    insurance = insurance,
                    symbol = amountSymbol,
                    min = min,
                    max = max,
                    statusString = status,
                    dataTypeString = dataType,
                    isCashRate = isCashRate,
                    rate = rate,
                    currencyId = currencyId,
                    createdAt = createdAt,
                    orderTypeString = orderType,
                    requests = total,
                    rating = successRate,
                    memo = memo,
                    bankIds = bankIds,
                    cityId = cityId,
                    countryId = countryId,

                    cardName = cardName,
                    cardExpiry = cardExpiry,
                    cvv = cvv,
                    paymentSystemId = paymentSystemId,
                    blockchainId = blockchainId,
                    cardNumber = cardNumber,
                    paymentUrl = paymentUrl,
                    emoneyAccount = walletNumber,
                    walletAddress = walletAddress,

                    cardEmail = cardEmail,
                    cardPassword = cardPassword,
                    cardEmailLink = cardEmailLink,
                    cardBankLink = cardBankLink,
                    cardPin = cardPin,
                    privateComment = privateComment
                )
            }catch (e: Exception) {
                // Card secrets are left out of the logged order
                val logged = if (element.isJsonObject) {
                    // deepCopy keeps the removals off the caller's element, so only the logged
                    // copy loses these keys.
                    element.asJsonObject.deepCopy().apply {
                        listOf(
                            "cvv", "card_password", "card_pin", "card_number", "card_expiry",
                            "card_name", "card_email", "card_email_link", "card_bank_link",
                            "wallet_number", "wallet_address", "payment_url", "private_comment"
                        ).forEach { remove(it) }
                    }
                } else element
                // A non-object element is logged as it is, as JSON text under the order key.
                ErrorLogHelper.logException(e, hashMapOf("order" to logged.toString()))
            }
            // Reached only from the catch, since the try block returns the built order.
            return null
        }
    }
}
