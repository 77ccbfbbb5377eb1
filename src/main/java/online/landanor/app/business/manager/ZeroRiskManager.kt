/*
 * Reads zero-risk profit statistics and per-account data from a GraphQL swap API, reads an
 * account's deposits from a blockchain table, and builds and sends withdrawal transactions. All
 * dependencies are resolved lazily through Koin, and every network call runs on the IO dispatcher.
 * loadProfitStatistics stores its result in profitStatistics, while the other methods return their
 * results to the caller. zeroRiskTokens, investmentItems and userDisableZeroRiskInvestments are
 * public mutable collections that no method here writes to.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization

import online.landanor.app.R
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.api.PayCashSwapAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.swap.AccountProfitStatistics
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.TokenStatistic
import online.landanor.app.data.remote.model.wallet.UserTokenStatistic
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.DepositZeroRiskInfo
import online.landanor.app.data.remote.model.wallet.token.DepositsResponse
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.addDotToUsernameToScopeIfNeeded
import online.landanor.app.extension.toJson
import online.landanor.app.ui.investments.adapter.InvestmentTokenAdapter
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.QueryHelper
import online.landanor.app.util.getResourceString
import online.landanor.app.util.getTokenOpenAction

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

class ZeroRiskManager {

    /**
     * Used both for the currently selected node in getUserDeposits and for signing and sending
     * transactions in withDrawDeposit.
     */
    private val taskManager: BlockChainTaskManager by inject(BlockChainTaskManager::class.java)

    private val host: HostManager by inject(HostManager::class.java)

    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)

    private val swapApi: PayCashSwapAPI by inject(PayCashSwapAPI::class.java)

    /**
     * Replaced as a whole by loadProfitStatistics; if a load fails, the previous list stays in
     * place.
     */
    var profitStatistics = arrayListOf<TokenStatistic>()

    val zeroRiskTokens: ArrayList<Token> = arrayListOf()

    val investmentItems = arrayListOf<InvestmentTokenAdapter.TokenInfo>()

    val userDisableZeroRiskInvestments = hashMapOf<String, Boolean>()


    /**
     * A missing body or data field makes the !! throw a NullPointerException. That exception is
     * caught with any other, logged and swallowed, so callers cannot tell a failed load from a
     * successful one.
     */
    suspend fun loadProfitStatistics(){
        withContext(IO){
            try{
                val query = QueryHelper.buildQuery(

                    "query { " +

                            "totalZeroriskStatistic { " +

                            "token {code} " +

                            "annualRelativeProfit" +

                            " }" +

                            "}"
                )

                profitStatistics = swapApi.getZeroRiskStatistics(query).body()?.data?.totalZeroriskStatistic!!
            } catch (t: Exception) {
                ErrorLogHelper.logException(t)
            }
        }
    }

    /**
     * The username is put straight into the query text. Any Throwable becomes Result.failure, and
     * a response with no body becomes Result.success(null).
     */
    suspend fun getAccountProfitStatistics(username: String): Result<AccountProfitStatistics?> {
        return withContext(IO){
            try{
                val query = QueryHelper.buildQuery(

                    "query { " +

                            "accountMlnkProfitChart(account: \"$username\")" +

                            "{ " +

                            "value24hMlnk" +

                            " }" +

                            "}"
                )

                Result.success(swapApi.getLiquidityStatistics(query).body())
            } catch (t: Throwable) {

                Result.failure(t)
            }
        }
    }

    /**
     * Returns null both when the request fails and when any nested field of the response is
     * absent, so callers cannot tell these cases apart.
     */
    suspend fun getUserStatistics(username: String): ArrayList<UserTokenStatistic>?{
        return withContext(IO){
            try{
                val query = QueryHelper.buildQuery(

                    "query { " +

                            "eosAccount(name:\"$username\") { " +

                            "zeroriskStatistic { " +

                            "token {code} " +

                            "amount " +

                            "mlnkIncome24h " +

                            "} " +

                            "} " +

                            "}"
                )

                swapApi.getZeroRiskUserStatistics(query).body()?.data?.eosAccount?.zeroriskStatistic

            } catch (t: Exception) {
                ErrorLogHelper.logException(t)
                null
            }
        }
    }

    suspend fun getUserDeposits(username: String, tokenSymbol: String)
    : List<DepositZeroRiskInfo> {
        return withContext(IO){

            val deposits = arrayListOf<DepositZeroRiskInfo>()

            // The scope is the token symbol. The lower and upper bounds are the same transformed
            // username, used on secondary index 2 as an i64 key, so only rows for that one account
            // are selected, up to 1000 of them.
            val query = "{\n                                \"json\": \"true\"," +
                    "\n                                \"code\": \"${host.getContractName(Contract.ZERO_RISK)}\"," +
                    "\n                                \"scope\": \"$tokenSymbol\"," +
                    "\n                                \"lower_bound\": \"${username.addDotToUsernameToScopeIfNeeded()}\"," +
                    "\n                                \"upper_bound\": \"${username.addDotToUsernameToScopeIfNeeded()}\"," +
                    "       \n                                \"limit\": 1000," +
                    "\n                                \"key_type\": \"i64\"," +
                    "\n                                \"index_position\": \"2\"," +
                    "\n                                \"encode_type\": \"dec\",\n                                " +
                    "\"table\": \"tokendeps\"" +
                    "                                         \n                                }"

            // Up to three attempts against the selected node; the last error is returned if all fail
            val tableRows: RequestResult<DepositsResponse> = withContext(IO){
                // Holds the most recent failure. Each attempt that does not return success assigns
                // it before attempt++, so after three failed attempts the !! below cannot meet
                // null.
                var error: RequestResult.Error? = null
                var attempt = 0
                while (attempt < 3) {
                    try {
                        // Resolved again on every attempt, with selectedNode read at that moment.
                        // A node change made between attempts is therefore used by the next
                        // attempt.
                        val api: BlockchainAPI by inject(BlockchainAPI::class.java,
                            parameters = { parametersOf(taskManager.hostManager.selectedNode) })

                        val response = api.getTableRows(query)

                        if (response.isSuccessful) {
                            // The body is turned back into JSON text and parsed again with Gson
                            // into the typed DepositsResponse.
                            val json = response.body()!!.toJson()
                            val data = Gson().fromJson<DepositsResponse>(json,
                                object : TypeToken<DepositsResponse>() {}.type)
                            return@withContext RequestResult.Success(data)
                        }

                        // A non-successful HTTP response stores the server's error text, or the
                        // generic network message when there is no error body, and the loop then
                        // tries again.
                        error = RequestResult.Error(response.errorBody()?.string()
                            ?: getResourceString(R.string.error_network))
                    } catch (e: Exception) {
                        ErrorLogHelper.logException(e)
                        error = RequestResult.Error(getResourceString(R.string.error_network))
                    }
                    attempt++
                }
                error!!
            }

            // An Error result is turned into a RuntimeException with no message, so the stored
            // error text never reaches the caller.
            when (val result = tableRows) {

                is RequestResult.Success -> {
                    deposits.addAll(result.data.rows)
                }

                else -> throw RuntimeException()
            }

            deposits
        }
    }

    /**
     * Builds a single transaction. When tokenToOpen is given, its open action comes first and the
     * zero-risk withdraw action follows it.
     */
    suspend fun withDrawDeposit(account: EosAccount, quantity: String, depositId: Int,
                                tokenToOpen: Token?): RequestResult<String> {

        return withContext(IO){
            try {

                val actions: ArrayList<Action> = arrayListOf()

                tokenToOpen?.let {
                    actions.add(getTokenOpenAction(it, account))
                }

                // The payload carries the deposit id, the quantity string exactly as passed, and
                // the account name as user.
                val data = JsonObject().apply {

                    addProperty("id", depositId)

                    addProperty("token", quantity)

                    addProperty("user", account.username)
                }

                // The action is authorized by the account's own name, with the permission taken
                // from its key type.
                actions.add(Action(
                    host.getContractName(Contract.ZERO_RISK),
                    BlockChainTaskType.WITHDRAW.value,
                    listOf(Authorization(account.username, account.keyType.keyName)),
                    data.toString()
                ))

                // sendTask returns a pair: the first value is the success flag and the second is
                // the result or the error text. If the second value is null, the !! throws, and
                // the catch below reports it as a network error.
                taskManager.sendTask(actions, account.privateKey).let {
                    if (it.first) RequestResult.Success(it.second!!) else RequestResult.Error(it.second!!)
                }

            } catch (e: Exception) {
                // Any exception, whether from building the actions or from sending them, is
                // reported as the generic network error without being logged.
                RequestResult.Error(getResourceString(R.string.error_network))
            }
        }
    }
}
