package online.landanor.app.business.manager

import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.delay
import online.landanor.app.data.remote.model.fiat.ExchangeInfo
import online.landanor.app.data.remote.model.fiat.ExchangeInfoOrdersResponse
import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.fiat.Fees
import online.landanor.app.data.remote.model.fiat.OrderStatus
import online.landanor.app.ui.base.utils.SingleLiveEvent
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.toDoubleOrZero
import retrofit2.Response
import kotlin.time.Duration.Companion.milliseconds

// Exchange and card deposit payment status checks, the exchange order query,
// and the card fee and deposit amount calculations.
// Members used here but declared elsewhere in the class:
// private val exmitterApi: ExmitterApi
// val activeCardFees: Fees?
// suspend fun getAuthHeader(username: String, privateKey: String, ...): String
// private suspend fun getActionInfoById(username: String, privateKey: String, actionId: String): CardAction?
// class DepositInfo
class FiatManager {

    companion object

    private val orderPaidEvent = SingleLiveEvent<DepositInfo>()
    private val cardDepositSuccessEvent = SingleLiveEvent<DepositInfo>()


    suspend fun checkActiveOrderPaymentStatus(
        username: String,
        privateKey: String,
        exchangeId: String,
        depositInfo: DepositInfo
    ) {
        // Waits 1 s before every lookup, so the first check is delayed too.
        delay(1000.milliseconds)
        val exchange = getExchangeInfoById(username, privateKey, exchangeId)
        if (exchange != null && OrderStatus.isOrderPaid(exchange.status)) {
            orderPaidEvent.postValue(depositInfo)
        } else {
            // Each retry is a nested suspend call, and polling continues until the order reports
            // paid. A null lookup, including a logged failure, also retries.
            checkActiveOrderPaymentStatus(username, privateKey, exchangeId, depositInfo)
        }
    }

    suspend fun checkCardDepositPaymentStatus(
        username: String,
        privateKey: String,
        actionId: String,
        depositInfo: DepositInfo
    ) {
        // Card deposits are polled every 5 s, less often than exchange orders.
        delay(5000.milliseconds)
        val action = getActionInfoById(username, privateKey, actionId)
        if (action != null && OrderStatus.isOrderPaid(action.status)) {
            cardDepositSuccessEvent.postValue(depositInfo)
        } else {
            checkCardDepositPaymentStatus(username, privateKey, actionId, depositInfo)
        }
    }

    private suspend fun getExchangeInfoById(
        username: String,
        privateKey: String,
        exchangeId: String
    ): ExchangeInfo? {
        return try {
            val authHeader = getAuthHeader(username, privateKey)
            val query =
                "{\"query\":\"query Exchange(\$id: String!) { exchange(id: \$id){ id type orderId paymentLink created status receiver refund { amount }  paymentParams { memo receiver amount expirationDate } input{ methodId name amount txid } output{ methodId name amount txid } exchangePairId } }\",\"variables\":{\"id\":\"$exchangeId\"}}"
            val response = exmitterApi.getExchangeInfo(query, authHeader)
            // A non-success response or missing data gives null, the same as an exception.
            response.body()?.data?.exchange
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

    private suspend fun queryExchanges(authHeader: String, offset: Int): Response<ExchangeInfoOrdersResponse>? {
        return try {
            val query =
                "{\"query\":\"query Exchanges(\$filters: ExchangeFilterInput!, \$skip: Int!, \$limit: Int!) { exchanges(filters: \$filters, skip: \$skip, limit: \$limit){ id type orderId paymentLink created status receiver paymentParams{ receiver memo amount expirationDate } input{ methodId name amount txid } output{ methodId name amount txid } refund{ receiver amount transferId txid } exchangePairId } }\",\"variables\":{\"filters\":{},\"skip\":\"$offset\",\"limit\":\"100\"}}"
            exmitterApi.getExchangeOrders(query, authHeader)
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
            null
        }
    }

    fun cardDepositExchangeRate(): Double {
        // With no active card fees, both the rate and the commission read as 0.0.
        val fees = activeCardFees ?: return 0.0
        return fees.issuerRate.toDouble() * fees.rate.toDouble()
    }

    fun cardDepositFixedCommission(): Double {
        val fees = activeCardFees ?: return 0.0
        return fees.fixedFee.toDouble() + fees.issuerFixedFee.toDouble()
    }

    // Works back from the amount to receive through the issuer fees, then the card fees,
    // rounding each step up to two decimals.
    fun calculateCardEmissionPayAmount(amountToReceive: Double, fees: Fees): Double {
        val issuerFixedFee = fees.issuerFixedFee.toDouble()
        val issuerRate = fees.issuerRate.toDouble()
        val fixedFee = fees.fixedFee.toDouble()
        val rate = fees.rate.toDouble()
        // Worked example: receive 100, issuerFixedFee 1, issuerRate 0.98 gives 101 / 0.98 =
        // 103.0612, rounded up to 103.07. With fixedFee 2 and rate 0.97 that gives 105.07 / 0.97 =
        // 108.3196, rounded up to 108.32. A zero rate yields "Infinity", which BigDecimal rejects
        // with NumberFormatException.
        val issuerAmount = BigDecimal(((amountToReceive + issuerFixedFee) / issuerRate).toString())
            .setScale(2, RoundingMode.UP).toDouble()
        return BigDecimal(((issuerAmount + fixedFee) / rate).toString()).setScale(2, RoundingMode.UP)
            .toDouble()
    }


    fun calculateDepositReceive(exchangePair: ExchangePair?, inputAmount: Double): Double {
        if (exchangePair != null) {
            // Crypto-to-crypto pairs skip the rate conversion and the output method's deposit
            // fees. Only the input fees and the output withdrawal fees apply.
            if (exchangePair.type == "CRYPTO_CRYPTO") {
                val fixedFeeIn = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val percentageFeeIn = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val fixedFeeOut =
                    exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero() ?: 0.0
                val percentageFeeOut =
                    exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.0
                // The percentage is applied to the full input here, unlike the other branch.
                val newTo = inputAmount - (inputAmount * fixedFeeIn + percentageFeeIn)
                return newTo - (newTo * fixedFeeOut + percentageFeeOut)
            } else {
                val fixedFeeIn = exchangePair.inputMethod.feePercentage.toDoubleOrZero()
                val percentageFeeIn = exchangePair.inputMethod.feeFix.toDoubleOrZero()
                val fixedFeeOut = exchangePair.outputMethod.feePercentage.toDoubleOrZero()
                val percentageFeeOut = exchangePair.outputMethod.feeFix.toDoubleOrZero()
                val feeOutP = exchangePair.outputMethod.withdrawFeePercentage?.toDoubleOrZero()
                    ?: 0.0
                val feeOutF = exchangePair.outputMethod.withdrawFeeFix?.toDoubleOrZero() ?: 0.0
                // The fixed fee is removed before the percentage, so the percentage applies only
                // to what remains.
                val newAmount = (inputAmount - percentageFeeIn) * (1 - fixedFeeIn)
                // The amount is divided by exchangeRate, so exchangeRate is input units per output
                // unit.
                val newTo = newAmount / exchangePair.exchangeRate
                val feeForUSDTAddress = newTo * fixedFeeOut + percentageFeeOut
                val finalValue = newTo - feeForUSDTAddress
                return finalValue - (finalValue * feeOutP + feeOutF)
            }
        }
        // With no pair the result is 0.0. Negative results are not clamped.
        return 0.0
    }

}
