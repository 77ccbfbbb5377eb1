package online.landanor.app.business.manager

import online.landanor.app.data.remote.model.fiat.CardEmission
import online.landanor.app.data.remote.model.fiat.CreatePaymentResponse
import online.landanor.app.data.remote.model.fiat.CreateQrPayment
import online.landanor.app.data.remote.model.fiat.QrPayment
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.Logger
import online.landanor.app.util.QueryHelper

class FiatManager {

    suspend fun createPaymentByLink(username: String, privateKey: String, link: String): CreateQrPayment?{
        // getAuthHeader runs outside the try, so anything it throws reaches the caller instead of
        // turning into a null result.
        val authKey = getAuthHeader(username, privateKey)
        try {
            // The payment currency is always RUBCASH. Only the payment link comes from the caller.
            val query = QueryHelper.buildQuery("mutation { " +
                    "createQrPayment(input: { " +
                    "paymentLink: \"${link.escapeQueryValue()}\" " +
                    "currencyName: \"RUBCASH\"" +
                    "}) { " +
                    "__typename ... on QrPaymentNode { " +
                    "id " +
                    "status " +
                    "merchantName " +
                    "amount " +
                    "paymentAmount " +
                    "currencyName " +
                    "receiver " +
                    "memo " +
                    "secondsRemaining " +
                    "} " +
                    "... on QrInvalidPaymentLinkError { " +
                    "errorMessage " +
                    "} " +
                    "... on UnderMaintenanceError { " +
                    "errorMessage " +
                    "} " +
                    "} " +
                    "}")

            val response = getExmitterApi().createPaymentByLink(query, authKey)
            // A null result means the call threw, there was no body, or the body held no
            // createQrPayment. An error variant only fills errorMessage, not the payment fields.
            val data = response.body() as CreatePaymentResponse?
            return data?.data?.createQrPayment

        } catch (e: Exception){
            ErrorLogHelper.logException(e)
        }
        return null
    }

    suspend fun checkQRPayment(username: String, privateKey: String, paymentId: String): QrPayment?{
        val token = getAuthHeader(username, privateKey)
        try {
            val query = QueryHelper.buildQuery("{ " +
                    "qrPayment(id: \"${paymentId.escapeQueryValue()}\") { " +
                    "id " +
                    "status " +
                    "secondsRemaining " +
                    "txid " +
                    "failReason " +
                    "} " +
                    "}")
            val response = getExmitterApi().getQRPaymentStatus(query, token)
            // A payment still WAITING_PAYMENT or WAITING_PROVIDER returns null, the same as a
            // failed request. A QrPayment is returned only once its status has left those two
            // states.
            if (response.body()?.data?.qrPayment?.status == "WAITING_PAYMENT"
                || response.body()?.data?.qrPayment?.status == "WAITING_PROVIDER"){
                return null
            } else {
                return response.body()?.data?.qrPayment
            }
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return null
    }

    suspend fun cardEmission(username: String, privateKey: String, amount: String, emitterName: String, cardholderName: String): CardEmission? {
        val token = getAuthHeader(username, privateKey)
        try {
            // Unlike the QR calls, this string is the whole JSON request body, holding the query
            // plus a variables object. Each user value sits inside a JSON string, so it must pass
            // through escapeQueryValue or a quote in a name would break the body.
            val query = "{" +
                    "\"query\":\"mutation EmitCard(\$input: EmitCardInput!) { " +
                    "emitCard(input: \$input) { " +
                    "__typename ... on CardActionNode { " +
                    "paymentParams { " +
                    "currency " +
                    "receiver " +
                    "memo " +
                    "amount " +
                    "} " +
                    "type " +
                    "status " +
                    "createdAt " +
                    "eosAccount " +
                    "} " +
                    "... on CardEmissionDisallowedError { " +
                    "errorMessage " +
                    "} " +
                    "... on InvalidCardholderError { " +
                    "errorMessage " +
                    "} " +
                    "... on UnderMaintenanceError { " +
                    "errorMessage " +
                    "} " +
                    "}" +
                    "}\"," +
                    "\"variables\":{" +
                    "\"input\":{" +
                    "\"amount\":\"${amount.escapeQueryValue()}\"," +
                    "\"cardCurrency\":\"usd\", " +
                    "\"emitterName\": \"${emitterName.escapeQueryValue()}\", " +
                    "\"paymentCurrency\":\"usdcash\"," +
                    "\"cardholderName\":\"${cardholderName.escapeQueryValue()}\"" +
                    "}" +
                    "}" +
                    "}"
            val response = getExmitterApi().getCardEmission(query, token)
            // Marks the user with 2 as soon as the call returns without throwing. This happens
            // even when the body is missing or the result is CardEmissionDisallowedError,
            // InvalidCardholderError or UnderMaintenanceError.
            getSecurityRepository().setCardEmission(username, 2)

            return response.body()?.data?.emitCard
        } catch (e: Exception) {
            ErrorLogHelper.logException(e)
        }
        return null
    }

    suspend fun physicalCardEmission(username: String, privateKey: String, emitterName: String, amount: String,
                                     cardholderName: String, phoneNumber: String, fio: String, address: String): CardEmission? {
        val token = getAuthHeader(username, privateKey)
        try {

            // Same body as cardEmission, with phoneNumber, address and fullName added. fullName is
            // filled from fio, not from cardholderName.
            val query = "{" +
                    "\"query\":\"mutation EmitCard(\$input: EmitCardInput!) { " +
                    "emitCard(input: \$input) { " +
                    "__typename ... on CardActionNode { " +
                    "paymentParams { " +
                    "currency " +
                    "receiver " +
                    "memo " +
                    "amount " +
                    "} " +
                    "type " +
                    "status " +
                    "createdAt " +
                    "eosAccount " +
                    "} " +
                    "... on CardEmissionDisallowedError { " +
                    "errorMessage " +
                    "} " +
                    "... on InvalidCardholderError { " +
                    "errorMessage " +
                    "} " +
                    "... on UnderMaintenanceError { " +
                    "errorMessage " +
                    "} " +
                    "}" +
                    "}\"," +
                    "\"variables\":{" +
                    "\"input\":{" +
                    "\"amount\":\"${amount.escapeQueryValue()}\"," +
                    "\"cardCurrency\":\"usd\"," +
                    "\"paymentCurrency\":\"usdcash\", " +
                    "\"emitterName\": \"${emitterName.escapeQueryValue()}\", " +
                    "\"phoneNumber\": \"${phoneNumber.escapeQueryValue()}\", " +
                    "\"address\": \"${address.escapeQueryValue()}\", " +
                    "\"fullName\": \"${fio.escapeQueryValue()}\", " +
                    "\"cardholderName\":\"${cardholderName.escapeQueryValue()}\"" +
                    "}" +
                    "}" +
                    "}"
            val response = getExmitterApi().getCardEmission(query, token)
            // Marks the user with 1 under the same rule: any response that does not throw sets it,
            // whatever emitCard turns out to be.
            getSecurityRepository().setCardEmission(username, 1)
            return response.body()?.data?.emitCard
        } catch (e: Exception) {
            // Failures here go only to Logger, not ErrorLogHelper, and the method still returns
            // null.
            Logger.e(e.toString())
        }
        return null
    }

}

// Escapes a value placed inside a quoted string of a query, so it cannot end the string early.
private fun String.escapeQueryValue(): String =
    replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
