/*
 * Builds and sends blockchain actions against the CASH contract and reads a user's deposit rows,
 * caching them by username. Each write method follows the same steps: it clears the user's cache
 * entry, optionally adds a token open action, appends its main actions, and hands the ordered list
 * to taskManager.sendTask with the account's private key. It then maps the returned Pair to
 * Success or Error. getDeposits reads the deposits table in three scopes in a fixed order, tries
 * each read up to three times, and fills the cache only when all three scopes succeed.
 */
package online.landanor.app.business.manager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.R
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Deposit
import online.landanor.app.data.remote.model.wallet.token.DepositResponse
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.extension.addDotToUsernameToScopeIfNeeded
import online.landanor.app.extension.toJson
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString
import online.landanor.app.util.getTokenOpenAction
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject
import java.util.Collections

class StableCoinManager {

    /**
     * Both managers are resolved lazily through Koin on first access; hostManager turns Contract
     * values into on-chain account names for every action and query built here.
     */
    private val hostManager: HostManager by inject(HostManager::class.java)
    private val taskManager: BlockChainTaskManager by inject(BlockChainTaskManager::class.java)
    /**
     * Maps a username to its last fetched deposit list. A null value and a missing key mean the
     * same thing to getDeposits, so writing null forces the next read to go to the network. The
     * map is synchronized per call only, so the check in getDeposits, the fetch and the final put
     * are not one atomic step.
     */
    private val userDeposits = Collections.synchronizedMap(HashMap<String, ArrayList<Deposit>?>())

    /**
     * Builds up to three actions in this order: an open action for tokenToOpen, an open action for
     * tokenToOpen2, then SWAPBACK. All of them go out in one sendTask call, and the open actions
     * always come before the SWAPBACK action.
     */
    suspend fun returnDeposit(depositId: Int,
                              amount: String,
                              account: EosAccount,
                              tokenToOpen: Token?,
                              tokenToOpen2: Token?) : RequestResult<String> = withContext(Dispatchers.IO){
        // The cache is cleared before sending, whatever the outcome, so a failed send also makes
        // the next getDeposits refetch.
        userDeposits[account.username] = null

        val actions: ArrayList<Action> = ArrayList()

        tokenToOpen?.let {
            // Unlike burnCash and issueUSDCASH, this uses the overload that takes the token's
            // resolved contract name.
            val openTokenAction : Action = getTokenOpenAction(
                hostManager.getContractName(tokenToOpen.contract), tokenToOpen, account)
            actions.add(openTokenAction)
        }

        tokenToOpen2?.let{
            val openTokenAction : Action = getTokenOpenAction(
                hostManager.getContractName(tokenToOpen2.contract), tokenToOpen2, account)
            actions.add(openTokenAction)
        }

        // Values are concatenated without escaping, and the id is sent as a JSON string. Example:
        // user alice, amount "10.0000 USDCASH", id 42 gives {"user": "alice", "cash": "10.0000
        // USDCASH", "id" : "42"}.
        val body = "{\n" +
                "                            \"user\": \"" + account.username + "\",\n" +
                "                            \"cash\": \"" + amount + "\",\n" +
                "                            \"id\" : \"" + depositId + "\"\n" +
                "                        }"

        // Runs on the CASH contract under the account's own name, with the permission taken from
        // keyType.keyName; all actions in this class authorize this way.
        val action : Action = Action(
            hostManager.getContractName(Contract.CASH),
            BlockChainTaskType.SWAPBACK.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            body
        )

        actions.add(action)

        // sendTask returns a Pair whose first value is the success flag and whose second is the
        // message. A null second value makes the !! below throw NullPointerException out of this
        // method instead of producing an Error.
        val taskResponse = taskManager.sendTask(actions, account.privateKey)

        if (taskResponse.first) {

            RequestResult.Success(data = taskResponse.second!!)

        } else {
            RequestResult.Error(error = taskResponse.second!!)
        }
    }

    /**
     * Sends quantity of token from the user to the CASH contract through a transfer on the token's
     * own contract, with an empty memo; quantity is inserted as given, e.g. "5.0000 USDCASH".
     */
    suspend fun burnCash(token: Token, quantity:String, tokenToOpen: Token?, account: EosAccount) : RequestResult<String> = withContext(Dispatchers.IO){

        // Clears the cached deposits before sending, the same way returnDeposit does.
        userDeposits[account.username] = null

        val actions: ArrayList<Action> = ArrayList()

        tokenToOpen?.let{
            // Uses the two-argument overload, which does not receive a contract name from
            // hostManager.
            val openTokenAction :Action = getTokenOpenAction(
                tokenToOpen, account
            )

            actions.add(openTokenAction)
        }

        val body1A = "{\n" +
                "                            \"from\": \"" + account.username + "\",\n" +
                "                            \"to\": \"" + hostManager.getContractName(Contract.CASH) + "\",\n" +
                "                            \"quantity\": \"" + quantity + "\",\n" +
                "                            \"memo\" : \"\"\n" +
                "                        }"


        // The action runs on the token's own contract rather than on CASH, while the recipient in
        // body1A is the CASH account.
        val action : Action = Action(
            hostManager.getContractName(token.contract),
            BlockChainTaskType.TRANSACTION.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            body1A
        )

        actions.add(action)

        val taskResponse = taskManager.sendTask(actions, account.privateKey)

        if (taskResponse.first) {

            RequestResult.Success(data = taskResponse.second!!)

        } else {
            RequestResult.Error(error = taskResponse.second!!)
        }
    }

    /**
     * Returns the cached list unless forceUpdate is true or the entry is missing or null. A cached
     * empty list counts as a hit, because only null triggers a fetch.
     */
    suspend fun getDeposits(username: String, forceUpdate: Boolean = false) : RequestResult<List<Deposit>> = withContext(Dispatchers.IO){

        return@withContext try {

            val cached = userDeposits[username]
            if(!forceUpdate && cached != null) {
                return@withContext RequestResult.Success(data = cached)
            }

            // The analytics event fires only on the network path, not when the cache answers.
            AnalyticsHelper.sendEvent("ApiGetDeposits")

            val returnValue = ArrayList<Deposit>()

            // Deposits in the CASH contract scope
            val envBody = "{\n" +
                    "                                \"json\": \"true\",\n" +
                    "                                \"code\": \"" + hostManager.getContractName(Contract.CASH) + "\",\n" +
                    "                                \"scope\": \"" + hostManager.getContractName(Contract.CASH) + "\",\n" +
                    "                                \"table\": \"deposits\",\n" +
                    "                                \"lower_bound\": \"" + username.addDotToUsernameToScopeIfNeeded() + "\",\n" +
                    "                                \"upper_bound\": \"" + username.addDotToUsernameToScopeIfNeeded() + "\",\n" +
                    "                                \"limit\": 1000,\n" +
                    "                                \"key_type\": \"i64\",\n" +
                    "                                \"index_position\": \"3\",\n" +
                    "                                \"encode_type\": \"dec\"                    \n" +
                    "                        }"

            // Both bounds are set to the same formatted username on index 3, so only that user's
            // rows are read, capped at 1000 per scope. The inner withContext makes up to three
            // attempts with no delay between them. A success ends the block at once; otherwise the
            // error from the last attempt is returned.
            val response : RequestResult<DepositResponse> =
            withContext(Dispatchers.IO) {

                // Up to three attempts; the last error is returned if none succeeds
                var lastError: RequestResult.Error? = null
                for (i in 0..2) {
                    try {

                        // The current selectedNode is passed as a Koin parameter on every attempt,
                        // so a node change made between attempts applies to the next one.
                        val api: BlockchainAPI by inject(BlockchainAPI::class.java) { parametersOf(taskManager.hostManager.selectedNode) }
                        val remoteApiResponse = api.getTableRows(envBody)

                        if (remoteApiResponse.isSuccessful) {
                            // The body is serialized back to JSON and parsed into DepositResponse.
                            // A null body makes !! throw, which the catch below counts as a failed
                            // attempt.
                            val json: String = remoteApiResponse.body()!!.toJson()
                            val gSon = Gson()
                            val response: DepositResponse =
                                gSon.fromJson(
                                    json.toString(),
                                    object : TypeToken<DepositResponse>() {}.getType()

                                )

                            // This label exits only the inner withContext, ending the retry loop
                            // with this result.
                            return@withContext RequestResult.Success(data = response)
                        } else {
                            // Uses the server's error text when an error body exists, and
                            // otherwise falls back to the generic network message.
                            lastError = RequestResult.Error(
                                error = remoteApiResponse.errorBody()?.string() ?: getResourceString(
                                    R.string.error_network
                                )
                            )
                        }
                    } catch (e: Exception) {
                        // Every thrown exception is logged and replaced with the generic network
                        // message, so the caller never sees the original exception.
                        ErrorLogHelper.logException(e)
                        lastError = RequestResult.Error(getResourceString(R.string.error_network))
                    }
                }
                // Each of the three iterations either returns or assigns lastError, so lastError
                // is never null when the loop finishes.
                lastError!!
            }
            // On Error the whole method returns at once. The RUBCASH and RMBCASH scopes are then
            // skipped, and the cache keeps its previous value.
            when (response) {
                is RequestResult.Success -> {

                    // Rows are appended scope by scope, so the result lists the CASH scope first,
                    // then RUBCASH, then RMBCASH.
                    returnValue.addAll(response.data.rows)

                }
                is RequestResult.Error -> {
                    return@withContext response
                }
            }

            // RUBCASH deposits
            val rubCashEnvBody = "{\n" +
                    "                                \"json\": \"true\",\n" +
                    "                                \"code\": \"" + hostManager.getContractName(Contract.CASH) + "\",\n" +
                    "                                \"scope\": \"RUBCASH\",\n" +
                    "                                \"table\": \"deposits\",\n" +
                    "                                \"lower_bound\": \"" + username.addDotToUsernameToScopeIfNeeded() + "\",\n" +
                    "                                \"upper_bound\": \"" + username.addDotToUsernameToScopeIfNeeded() + "\",\n" +
                    "                                \"limit\": 1000,\n" +
                    "                                \"key_type\": \"i64\",\n" +
                    "                                \"index_position\": \"3\",\n" +
                    "                                \"encode_type\": \"dec\"                    \n" +
                    "                        }"

            // Same retry logic as the first query; only the scope in the request body differs.
            val rubCashResponse : RequestResult<DepositResponse>
            = withContext(Dispatchers.IO) {

                var lastError: RequestResult.Error? = null
                for (i in 0..2) {
                    try {

                        // As in the first query, the node is read again on each attempt.
                        val api: BlockchainAPI by inject(BlockchainAPI::class.java) {parametersOf(taskManager.hostManager.selectedNode)}
                        val remoteApiResponse = api.getTableRows(rubCashEnvBody)

                        if (remoteApiResponse.isSuccessful) {
                            val json: String = remoteApiResponse.body()!!.toJson()
                            val gSon = Gson()
                            val response: DepositResponse =
                                gSon.fromJson(
                                    json.toString(),
                                    object : TypeToken<DepositResponse>() {}.type

                                )

                            // Exits the inner block only; the rows are merged below.
                            return@withContext RequestResult.Success(data = response)
                        } else {
                            lastError = RequestResult.Error(
                                error = remoteApiResponse.errorBody()?.string() ?: getResourceString(
                                    R.string.error_network
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ErrorLogHelper.logException(e)
                        lastError = RequestResult.Error(getResourceString(R.string.error_network))
                    }
                }
                lastError!!
            }

            // A failure here discards the CASH-scope rows already collected and returns this
            // Error.
            when (rubCashResponse) {

                is RequestResult.Success -> {
                    returnValue.addAll(rubCashResponse.data.rows)
                }

                is RequestResult.Error -> {
                    return@withContext rubCashResponse
                }

            }

            // RMBCASH deposits
            val rmbEnvBody = "{\n" +
                    "                                \"json\": \"true\",             \n" +
                    "                                \"code\": \"" + hostManager.getContractName(Contract.CASH) + "\",\n" +
                    "                                \"scope\": \"RMBCASH\",\n" +
                    "                                \"table\": \"deposits\",\n" +
                    "                                \"lower_bound\": \"" + username.addDotToUsernameToScopeIfNeeded() + "\",\n" +
                    "                                \"upper_bound\": \"" + username.addDotToUsernameToScopeIfNeeded() + "\",\n" +
                    "                                \"limit\": 1000,\n" +
                    "                                \"key_type\": \"i64\",\n" +
                    "                                \"index_position\": \"3\",\n" +
                    "                                \"encode_type\": \"dec\"                    \n" +
                    "                        }"

            // Same retry logic for the third and last scope.
            val rmbResponse : RequestResult<DepositResponse>
                    = withContext(Dispatchers.IO) {

                var lastError: RequestResult.Error? = null
                for (i in 0..2) {
                    try {

                        val api: BlockchainAPI by inject(BlockchainAPI::class.java) {parametersOf(taskManager.hostManager.selectedNode)}
                        val remoteApiResponse = api.getTableRows(rmbEnvBody)

                        if (remoteApiResponse.isSuccessful) {
                            val json: String = remoteApiResponse.body()!!.toJson()
                            val gSon = Gson()
                            val response: DepositResponse =
                                gSon.fromJson(
                                    json.toString(),
                                    object : TypeToken<DepositResponse>() {}.type

                                )

                            return@withContext RequestResult.Success(data = response)
                        } else {
                            lastError = RequestResult.Error(
                                error = remoteApiResponse.errorBody()?.string() ?: getResourceString(
                                    R.string.error_network
                                )
                            )
                        }
                    } catch (e: Exception) {
                        ErrorLogHelper.logException(e)
                        lastError = RequestResult.Error(getResourceString(R.string.error_network))
                    }
                }
                // Holds the error from the final failed attempt.
                lastError!!
            }

            // A failure here also discards the rows collected from both earlier scopes.
            when (rmbResponse) {

                is RequestResult.Success -> {

                    returnValue.addAll(rmbResponse.data.rows)

                }

                is RequestResult.Error -> {
                    return@withContext rmbResponse
                }

            }

            // The cache is written only after all three scopes succeed. It stores the same list
            // instance that is returned, so changing the returned list also changes the cached
            // entry.
            userDeposits[username] = returnValue

            RequestResult.Success(data = returnValue)

        } catch (e: Exception){
            // Catches anything not handled inside the retry loops, such as a failure while
            // building the request bodies, and reports it as a network error.
            ErrorLogHelper.logException(e)
            return@withContext RequestResult.Error(error = getResourceString(R.string.error_network))
        }
    }

    /**
     * Builds the action list in this order: an optional open action, a transfer of quantity1 of
     * token1 to CASH, a transfer of quantity2 of token2 to CASH, and finally a DEPOSIT action for
     * the owner. All of them go out in one sendTask call.
     */
    suspend fun issueUSDCASH(token1: Token, token2: Token, quantity1: String, quantity2: String, tokenToOpen: Token?, account: EosAccount)  : RequestResult<String> = withContext(Dispatchers.IO){

        // Clears the cached deposits before sending, the same way the other write methods do.
        userDeposits[account.username] = null

        val actions: ArrayList<Action> = ArrayList()

        tokenToOpen?.let{
            val openTokenAction :Action = getTokenOpenAction(
                tokenToOpen, account
            )

            actions.add(openTokenAction)
        }

        // Each transfer runs on its own token's contract, so token1 and token2 may belong to
        // different contracts.
        val contract1Action: Action = Action(
            hostManager.getContractName(token1.contract),
            BlockChainTaskType.TRANSACTION.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            "{\n" +
                    "                            \"from\": \"" + account.username + "\",\n" +
                    "                            \"to\": \"" + hostManager.getContractName(Contract.CASH) + "\",\n" +
                    "                            \"quantity\": \"" + quantity1 + "\",\n" +
                    "                            \"memo\" : \"\"\n" +
                    "                        }"
        )

        val contract2Action: Action = Action(
            hostManager.getContractName(token2.contract),
            BlockChainTaskType.TRANSACTION.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            "{\n" +
                    "                            \"from\": \"" + account.username + "\",\n" +
                    "                            \"to\": \"" + hostManager.getContractName(Contract.CASH) + "\",\n" +
                    "                            \"quantity\": \"" + quantity2 + "\",\n" +
                    "                            \"memo\" : \"\"\n" +
                    "                        }"

        )

        actions.add(contract1Action)
        actions.add(contract2Action)

        // The DEPOSIT body carries only the owner, and the action comes after both transfers in
        // the list.
        val swapAction = Action(hostManager.getContractName(Contract.CASH),
            BlockChainTaskType.DEPOSIT.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            "{ \"owner\": \"" + account.username + "\" }"
        )

        actions.add(swapAction)

        // The whole list is signed with the account's private key and sent as one task, and the
        // result is mapped as in the other write methods.
        val taskResponse = taskManager.sendTask(actions, account.privateKey)

        if (taskResponse.first) {

            RequestResult.Success(data = taskResponse.second!!)

        } else {

            RequestResult.Error(error = taskResponse.second!!)

        }
    }

}
