/*
 * Declares the chain node and history endpoints for accounts, blocks, tokens and action history.
 * Paths with a leading slash resolve from the host root and drop any path in the base URL, while
 * paths without one are appended to it. Suspend methods that return Response leave the status
 * check to the caller, and those that return a plain model throw on a non-2xx reply.
 */
package online.landanor.app.data.remote.api

import okhttp3.ResponseBody
import online.landanor.app.data.db.model.HyperionResponse
import online.landanor.app.data.remote.model.users.EosUserNames
import online.landanor.app.data.remote.model.wallet.account.AccountInfo
import online.landanor.app.data.remote.model.wallet.account.BlockChainInfo
import online.landanor.app.data.remote.model.wallet.account.BlockInfo
import online.landanor.app.data.remote.model.wallet.account.BlockInfoRequest
import online.landanor.app.data.remote.model.wallet.token.TokensResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface BlockchainAPI {
    /**
     * Not suspend, so the caller must execute or enqueue the returned Call itself, which lets it
     * run outside a coroutine.
     */
    @POST("/v1/chain/get_block")
    fun getBlockInfoSync(
        @Body blockInfoRequest: BlockInfoRequest
    ): Call<BlockInfo>

    @POST("/v1/chain/get_account")
    suspend fun getAccount(
        @Body body: String
    ): Response<AccountInfo>

    @POST("/v1/chain/get_info")
    suspend fun getInfo(): Response<BlockChainInfo>

    /**
     * With the defaults it asks for up to 5000 accounts starting at offset 0 for the given key.
     */
    @GET("v2/state/get_key_accounts")
    suspend fun getNameAccountByPubToken(
        @Query("public_key") publicKey: String,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 5000
    ): EosUserNames

    @POST("/v1/chain/get_table_rows")
    suspend fun getTableRows(
        @Body body: String
    ): Response<*>

    @GET("v2/state/get_tokens")
    suspend fun getTokens(
        @Query("account") account: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): TokensResponse

    /**
     * With the defaults it asks for one action after the Unix epoch in ascending order, which
     * yields the account's earliest recorded action.
     */
    @GET("v2/history/get_actions")
    suspend fun getFirstHyperionActionsHistory(
        @Query("account") account: String,
        @Query("after") after: String = "1970-01-01T00:00:00.00",
        @Query("limit") limit: Int = 1,
        @Query("sort") sort: String = "asc"
    ): Response<HyperionResponse>


    /**
     * The global_sequence range is passed as a preformatted string, so the caller builds its
     * bounds.
     */
    @GET("v2/history/get_actions")
    suspend fun getHyperionActionsHistory(
        @Query("account") account: String,
        @Query("global_sequence") range: String,
        @Query("limit") limit: Int,
        @Query("sort") sort: String
    ): Response<HyperionResponse>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun sendAuth(
        @Url url: String,
        @Body body: String
    ): ResponseBody

    /**
     * Blocking twin of getInfo for callers that cannot suspend.
     */
    @POST("/v1/chain/get_info")
    fun getInfoSync(): Call<BlockChainInfo>
}
