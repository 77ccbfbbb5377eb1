package online.landanor.app.data.remote.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.paycash.PayCashDataType
import online.landanor.app.data.remote.model.paycash.PayCashDeal
import online.landanor.app.data.remote.model.paycash.PayCashDealType
import online.landanor.app.data.remote.model.paycash.PayCashRecipient
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.extension.getAsJsonObjectOrNull
import online.landanor.app.extension.getAsJsonPrimitiveOrNull
import online.landanor.app.extension.percentage
import org.koin.java.KoinJavaComponent
import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * Десериализатор списка паycash ордеров
 * */

class PayCashDealDeserializer : JsonDeserializer<List<PayCashDeal>> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<PayCashDeal>? {
        // A null element yields null rather than an empty list. Any other non-array element makes
        // asJsonArray throw.
        val elements = json?.asJsonArray ?: return null
        val result = arrayListOf<PayCashDeal>()
        // Deals for which the single-element parser returns null are left out, so the result keeps
        // server order minus the skipped entries.
        elements.forEach { element ->
            deserialize(element)?.also { result.add(it) }
        }
        // The list may be shorter than the JSON array, and may be empty.
        return result
    }

    companion object {

        /**
         * Parses one deal object. It returns null only when volume or insurance has no numeric
         * first token. A missing required field (id, order_id, status, seller, buyer, volume,
         * insurance, creation_date) throws instead, and that aborts the whole list, not just this
         * deal.
         */
        fun deserialize(
            element: JsonElement
        ): PayCashDeal? {
            // Resolved lazily by Koin, so HostManager is only looked up when contractName is read
            // below, once per parsed deal.
            val hostManager by KoinJavaComponent.inject<HostManager>(HostManager::class.java)

            //ИД ордера
            val id = element.asJsonObject.getAsJsonPrimitive("id").asInt
            // getAsJsonPrimitive gives null for an absent key, so asInt then throws; id and
            // order_id are mandatory.
            val orderId = element.asJsonObject.getAsJsonPrimitive("order_id").asInt

            //Статус ордера
            val statusType = element.asJsonObject.getAsJsonPrimitive("status").asString

            //Продавец
            val sellerJson = element.asJsonObject.getAsJsonObject("seller")
            // Seller and buyer must both be JSON objects with a rating object inside, or parsing
            // throws.
            val seller = parseRecepient(sellerJson)

            //Покупатель
            val buyerJson = element.asJsonObject.getAsJsonObject("buyer")
            val buyer = parseRecepient(buyerJson)

            //Объем крипты
            //Отделяем значение
            val volumeString = element.asJsonObject.getAsJsonPrimitive("volume").asString
            // Volume arrives as "<amount> <code>", for example "10.5 XYZ", giving 10.5 here and
            // "XYZ" as the currency code below. A non-numeric first token skips this deal.
            val volumeAmount = volumeString.split(" ").firstOrNull()?.toDoubleOrNull() ?: return null

            //Обеспечительный взнос залоговой суммы
            val insuranceString = element.asJsonObject.getAsJsonPrimitive("insurance").asString
            // Same "<amount> <code>" format as volume. Only the amount is kept; the code is taken
            // from volume alone.
            val insuranceAmount = insuranceString.split(" ").firstOrNull()?.toDoubleOrNull() ?: return null

            //Валюта крипты
            val cryptoCurrencyCode = volumeString.split(" ").lastOrNull() ?: return null

            //Дата создания ордера
            val createdAtString = element.asJsonObject.getAsJsonPrimitive("creation_date").asString

            //Дата завершения сделки
            val completedAt = element.asJsonObject.getAsJsonObjectOrNull("completed_date")?.asString

            //Контракт
            val contractName = hostManager.getContractName(Contract.PAYCASH)

            // Absent optional fields fall back to a non-cash rate, rate "1" and currency id 1.
            val isCashRate = element.asJsonObject.getAsJsonPrimitiveOrNull("is_cash_rate")?.asBoolean ?: false
            val rate = element.asJsonObject.getAsJsonPrimitiveOrNull("rate")?.asString ?: "1"
            val currencyId = element.asJsonObject.getAsJsonPrimitiveOrNull("currency_id")?.asInt ?: 1

            //Локальный уникальный ид: ид сделки и код валюты
            val requestId = "$id$cryptoCurrencyCode"

            //Тип данных для обмена
            val dataType = element.asJsonObject.getAsJsonPrimitiveOrNull("data_type")?.asString
                ?: PayCashDataType.CARD_REPLENISH.backendType //"Тип пополнения "

            //Тип сделки, обратный типу ордера
            val dealType = element.asJsonObject.getAsJsonPrimitiveOrNull("deal_type")?.asString
                ?.let { PayCashDealType.valueOf(it).getReverseType().tableName.name }
                ?: "BUY_ORD"

            //Флаг, определяет была ли отмечена сделка как оплаченная
            val isPaid = element.asJsonObject.getAsJsonPrimitiveOrNull("is_paid")?.asBoolean ?: false

            //Сам мемо
            val memo = element.asJsonObject.getAsJsonPrimitiveOrNull("memo")?.asString

            //Опциональные поля, в зависимости от типа data_type могут оказаться нулл
            //"Айди выбранного банка в параметрах он же искомый по сортировке"
            val bankId = element.asJsonObject.getAsJsonPrimitiveOrNull("bank_id")?.asInt
            //"Айди выбранного города в параметрах он же искомый по сортировке"
            val cityId = element.asJsonObject.getAsJsonPrimitiveOrNull("city_id")?.asInt
            //"Айди выбранной страны в параметрах он же искомый по сортировке"
            val countryId = element.asJsonObject.getAsJsonPrimitiveOrNull("country_id")?.asInt
            //"Имя карта"
            val cardName = element.asJsonObject.getAsJsonPrimitiveOrNull("card_name")?.asString
            //"Срок действия карты"
            val cardExpiry = element.asJsonObject.getAsJsonPrimitiveOrNull("card_expiry")?.asString
            //"CVV карта"
            val cvv = element.asJsonObject.getAsJsonPrimitiveOrNull("cvv")?.asString
            //"Айди выбранного способа оплаты"
            val paymentSystemId = element.asJsonObject.getAsJsonPrimitiveOrNull("payment_system_id")?.asInt
            //"Айди выбранного блокчейна в параметрах он же искомый по сортировке"
            val blockchainId = element.asJsonObject.getAsJsonPrimitiveOrNull("blockchain_id")?.asInt

            //Номер пользовательского счета
            val cardNumber = element.asJsonObject.getAsJsonPrimitiveOrNull("card_number")?.asString
            //"Ссылка на оплату"
            val paymentUrl = element.asJsonObject.getAsJsonPrimitiveOrNull("payment_url")?.asString
            //"Номер кошелька"
            val walletNumber = element.asJsonObject.getAsJsonPrimitiveOrNull("wallet_number")?.asString
            //"Адрес кошелька"
            val walletAddress = element.asJsonObject.getAsJsonPrimitiveOrNull("wallet_address")?.asString
            //"Логин аккаунта электронной почты"
            val cardEmail = element.asJsonObject.getAsJsonPrimitiveOrNull("card_email")?.asString
            //"Пароль аккаунта электронной почты"
            val cardPassword = element.asJsonObject.getAsJsonPrimitiveOrNull("card_password")?.asString
            //"Ссылка на электронную почту"
            val cardEmailLink = element.asJsonObject.getAsJsonPrimitiveOrNull("card_email_link")?.asString
            //"Ссылка на страницу ввода данных банковской карты"
            val cardBankLink = element.asJsonObject.getAsJsonPrimitiveOrNull("card_bank_link")?.asString
            //"ПИН-код"
            val cardPin = element.asJsonObject.getAsJsonPrimitiveOrNull("card_pin")?.asString
            //"Приватный комент"
            val privateComment = element.asJsonObject.getAsJsonPrimitiveOrNull("private_comment")?.asString

            return PayCashDeal(
                id = requestId,
                dealId = id,
                orderId = orderId,
                statusString = statusType,
                seller = seller,
                buyer = buyer,
                amount = volumeAmount,
                insurance = insuranceAmount,
                symbol = cryptoCurrencyCode,
                contract = contractName,
                creationDate = createdAtString,
                completedDate = completedAt,
                dataTypeString = dataType,
                typeString = dealType,
                hasPayment = isPaid,
                isCashRate = isCashRate,
                rate = rate,
                currencyId = currencyId,
                memo = memo,
                bankId = bankId,
                cityId = cityId,
                countryId = countryId,
                cardName = cardName,
                cardDate = cardExpiry,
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
                privateComment = privateComment,
            )
        }

        /**
         * Builds the public profile of one side of the deal from username and the rating counters.
         */
        private fun parseRecepient(recepientJson: JsonObject): PayCashRecipient {
            val nickname = recepientJson.getAsJsonPrimitive("username").asString
            // A missing did_withdraw counts as verified; only an explicit false marks the user
            // unverified.
            val verified = recepientJson.getAsJsonPrimitiveOrNull("did_withdraw")?.asBoolean ?: true
            val rating = recepientJson.asJsonObject.getAsJsonObject("rating")
            val successfulDeals = rating.getAsJsonPrimitive("completed_deals").asInt
            // Total deals is completed plus failed, for example 9 and 1 giving 10. The score is
            // percentage(9, of 10). When both counters are 0, the base passed to percentage is 0.
            val failedDeals = rating.getAsJsonPrimitive("failed_deals").asInt
            //Общее количество сделок
            val transactions = successfulDeals + failedDeals //Всего сделок

            //Успешных сделок в процентах
            val dealSuccessPercent = (BigDecimal.valueOf(successfulDeals.toLong())).percentage(BigDecimal.valueOf(transactions.toLong())).toDouble()

            // deals holds the total count, including failed deals, not just successful ones.
            return PayCashRecipient(
                username = nickname,
                didWithdraw = verified,
                requests = transactions,
                rating = dealSuccessPercent
            )
        }
    }
}
