/*
 * Declares the wallet backend calls for account names, push subscriptions, deals, deposits,
 * transactions and chain resources. Most post a JSON string body to the base URL, so the body
 * decides which operation runs. Some return a plain model and throw on a non-2xx reply, while
 * those wrapped in Response report HTTP failure through the wrapper and need a success and
 * null-body check. The two object push paths and the RAM info path start with a slash, so they
 * resolve from the host root, and getP2pInfo takes its whole address from the caller.
 */
package online.landanor.app.data.remote.api

import online.landanor.app.data.remote.model.freeTrx.FreeTrxResponse
import online.landanor.app.data.remote.model.freeTrx.FreeTrxTransaction
import online.landanor.app.data.remote.model.freeTrx.TransactionAPIResponse
import online.landanor.app.data.remote.model.paycash.GetAllOrdersResponse
import online.landanor.app.data.remote.model.paycash.PayCashDepositResponse
import online.landanor.app.data.remote.model.paycash.PayCashInfoResponse
import online.landanor.app.data.remote.model.paycash.PayCashMyDealsResponse
import online.landanor.app.data.remote.model.paycash.PayCashPayActionResponse
import online.landanor.app.data.remote.model.paycash.VerifyCardsResponse
import online.landanor.app.data.remote.model.users.AccountSuffixesResponse
import online.landanor.app.data.remote.model.users.AddPushNotificationResponse
import online.landanor.app.data.remote.model.users.BlackListResponse
import online.landanor.app.data.remote.model.users.CheckAccountResponse
import online.landanor.app.data.remote.model.users.CreateAccountResponse
import online.landanor.app.data.remote.model.users.ErrorData
import online.landanor.app.data.remote.model.users.NodeResponse
import online.landanor.app.data.remote.model.users.RemovePushNotificationResponse
import online.landanor.app.data.remote.model.users.ReservationTokenResponse
import online.landanor.app.data.remote.model.users.SuggestedAccountsResponse
import online.landanor.app.data.remote.model.users.VerifyPurchaseResponse
import online.landanor.app.data.remote.model.wallet.account.BuyRamInfo
import online.landanor.app.data.remote.model.wallet.account.ReverseInheritanceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface PayCashAPI {
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun addPushNotificationRequest(
        @Body body: String
    ): Response<AddPushNotificationResponse>

    /**
     * Returns the model directly, so a failed HTTP status surfaces as an exception the caller has
     * to catch.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun checkUserName(
        @Body body: String
    ): CheckAccountResponse

    /**
     * Account creation also returns its model directly and throws on a non-2xx status.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun createAccount(
        @Body body: String
    ): CreateAccountResponse

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getAccountSuffixes(
        @Body body: String
    ): AccountSuffixesResponse

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getAllDeals(
        @Body body: String
    ): Response<PayCashMyDealsResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getOrders(
        @Body body: String
    ): Response<GetAllOrdersResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getDepositBalances(
        @Body body: String
    ): Response<PayCashDepositResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getCardInfos(
        @Body body: String
    ): Response<VerifyCardsResponse>

    /**
     * A GET against a fixed path; the leading slash drops any path segment of the base URL.
     */
    @GET("/api/v1/ram")
    suspend fun getPurchaseRamInfo(): BuyRamInfo

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getBlackList(
        @Body body: String
    ): BlackListResponse

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getReverseInheritance(
        @Body body: String
    ): ReverseInheritanceResponse

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getSuggestedAccounts(
        @Body body: String
    ): SuggestedAccountsResponse


    /**
     * Takes a transaction already encoded as a JSON string, unlike the two push calls below that
     * pass objects for the converter to serialize.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun pushTransaction(
        @Body body: String
    ): Response<TransactionAPIResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun payAction(
        @Body body: String
    ): Response<PayCashPayActionResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun verifyPurchase(
        @Body body: String
    ): Response<VerifyPurchaseResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun reserveUserName(
        @Body body: String
    ): Response<ReservationTokenResponse>

    /**
     * The reply is parsed into ErrorData, so the caller reads the outcome of the key update from
     * that model.
     */
    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun updateWalletPublicKey(
        @Body body: String
    ): Response<ErrorData>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun removePushNotificationRequest(
        @Body body: String,
    ): Response<RemovePushNotificationResponse>

    @Headers("Content-Type: application/json")
    @POST(".")
    suspend fun getNode(
        @Body body: String
    ): Response<NodeResponse>

    /**
     * The object goes through the configured converter and is posted to the host root path, not to
     * the base URL's path.
     */
    @POST("/push_transaction")
    suspend fun pushFreeTrxTransaction(@Body freeTransaction: FreeTrxTransaction): Response<FreeTrxResponse>

    /**
     * Uses the same transaction model and reply type as the free transaction push; only the path
     * differs.
     */
    @POST("/push_buyram_transaction")
    suspend fun pushBuyRamTransaction(@Body buyRamTransaction: FreeTrxTransaction): Response<FreeTrxResponse>

    @GET
    @Headers("Content-Encoding: gzip")
    suspend fun getP2pInfo(
        @Url url: String
    ): PayCashInfoResponse
}
