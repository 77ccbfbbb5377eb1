/*
 * Wraps an authorized service where every call posts a JSON string body to the base URL itself, so
 * the body alone selects the operation and carries its arguments. Each call takes the
 * authorization header value from the caller. Each returns a Retrofit Response, so HTTP errors
 * come back as unsuccessful responses rather than exceptions, and the caller must check
 * isSuccessful and handle a null body. The methods differ only in the model the converter parses
 * the reply into.
 */
package online.landanor.app.data.remote.api

import online.landanor.app.data.remote.model.fiat.ActionInfoResponse
import online.landanor.app.data.remote.model.fiat.ActiveCardResponse
import online.landanor.app.data.remote.model.fiat.CardDepositMethodsResponse
import online.landanor.app.data.remote.model.fiat.CardDepositResponse
import online.landanor.app.data.remote.model.fiat.CardEmissionResponse
import online.landanor.app.data.remote.model.fiat.CardTransactionsHistoryResponse
import online.landanor.app.data.remote.model.fiat.CardTypesResponse
import online.landanor.app.data.remote.model.fiat.CreateExchangeResponse
import online.landanor.app.data.remote.model.fiat.CreatePaymentResponse
import online.landanor.app.data.remote.model.fiat.ExchangeInfoOrdersResponse
import online.landanor.app.data.remote.model.fiat.ExchangeInfoResponse
import online.landanor.app.data.remote.model.fiat.ExchangePairResponse
import online.landanor.app.data.remote.model.fiat.PaymentInfoResponse
import online.landanor.app.data.remote.model.fiat.QRPaymentHistoryResponse
import online.landanor.app.data.remote.model.fiat.QRPaymentStatusResponse
import online.landanor.app.data.remote.model.fiat.SpbMethodsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ExmitterApi {
    /**
     * The token is sent exactly as given, so any scheme prefix must already be part of the string.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun createPaymentByLink(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<CreatePaymentResponse>

    /**
     * Shares the same URL and headers as the payment creation call; the body must name the status
     * operation that matches the PaymentInfoResponse model.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getQRPaymentStatus(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<PaymentInfoResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun checkQrPaymentServiceStatus(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<QRPaymentStatusResponse>

    /**
     * Returns the reply as raw text, which needs a converter that can produce String, and leaves
     * parsing to the caller.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun query(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<String>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getActionInfo(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<ActionInfoResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getQrPaymentsHistory(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<QRPaymentHistoryResponse>

    /**
     * The reply is parsed as CreateExchangeResponse, so the body must request the exchange
     * creation operation and not another one on this endpoint.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun createExchange(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<CreateExchangeResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getSpbMethods(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<SpbMethodsResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getExchangePairs(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<ExchangePairResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getCardTypes(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<CardTypesResponse>

    /**
     * Card emission, active card, deposit and deposit method calls all post to the same address;
     * only the body and the expected reply model tell them apart.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getCardEmission(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<CardEmissionResponse>


    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getActiveCardInfo(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<ActiveCardResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getCardDeposit(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<CardDepositResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getCardDepositMethods(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<CardDepositMethodsResponse>

    /**
     * The history body has to describe which card and range to fetch, because the URL carries no
     * parameters.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getCardTransactionHistory(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<CardTransactionsHistoryResponse>

    /**
     * The orders and exchange info calls share one endpoint, so each body must carry the operation
     * that matches the model its method expects.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getExchangeOrders(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<ExchangeInfoOrdersResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getExchangeInfo(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<ExchangeInfoResponse>

    /**
     * The annotation order differs from the other methods, which does not change the request; the
     * reply is kept as raw text.
     */
    @POST(".")
    @Headers("Content-Type: application/json")
    suspend fun setPinCode(
        @Body body: String,
        @Header("authorization") token: String
    ): Response<String>
}
