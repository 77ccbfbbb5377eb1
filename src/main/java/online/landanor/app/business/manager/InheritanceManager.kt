/*
 * Reads and writes a user's inheritance settings across several token contracts on an EOSIO chain,
 * and submits inheritance claims. checkInheritanceSetup loads the SWAP contract's row first and
 * uses it as the reference. It then loads the row of each other held contract and compares its
 * heirs and inactive period with that reference. Rows are cached per username, and
 * needInheritanceUpdate publishes whether any contract differs. updateInheritance writes one
 * period and one heir list to the relevant contracts in a single signed transaction, then clears
 * the cache so the next check reloads.
 */
package online.landanor.app.business.manager

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.R
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.api.PayCashAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.account.InhRow
import online.landanor.app.data.remote.model.wallet.account.InheritorInfo
import online.landanor.app.data.remote.model.wallet.account.MyInh
import online.landanor.app.data.remote.model.wallet.account.ReverseInheritance
import online.landanor.app.data.remote.model.wallet.token.Deposit
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.extension.toJson
import online.landanor.app.extension.toToken
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.QueryHelper
import online.landanor.app.util.getResourceString
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

class InheritanceManager {

    /**
     * Set by checkAddInheritance when a contract's row differs from the SWAP row. It is reset at
     * the start of each setup check and posted at its end.
     */
    private var isNeedUpdate = false
    /**
     * Set by loadInheritance when all three attempts fail. It is one flag for the whole manager,
     * not per username, so a failure for any user makes the next setup check for any user clear
     * and reload.
     */
    private var isLoadFailed = false
    /**
     * Updated with postValue, so it can be written from IO threads. Observers get true when some
     * held contract's heirs or period differ from SWAP.
     */
    val needInheritanceUpdate = MutableLiveData<Boolean>(false)

    private val taskManager: BlockChainTaskManager by inject(BlockChainTaskManager::class.java)
    private val hostManager: HostManager by inject(HostManager::class.java)

    /**
     * Per username, the loaded rows in order: SWAP first, then LIST, CASH, RUBLES, URALS, RMBC and
     * USDBX for each contract held, with null where a contract has no row or failed to load.
     */
    val inheritanceCache = HashMap<String, ArrayList<InhRow?>>()
    /**
     * Inheritors shown for a username, null until a SWAP row is found. Each InheritorInfo lists in
     * smartContracts the contracts whose settings it has been matched to.
     */
    val userInheritors = HashMap<String, ArrayList<InheritorInfo>?>()

    /**
     * Decides which contracts are read and written: a contract counts only if some held token
     * belongs to it.
     */
    private fun hasTokensContract(contract: Contract, tokens: List<Token>): Boolean {
        return tokens.any { it.contract == contract }
    }

    /**
     * Refreshes the cache and inheritor list for a user from the chain. Contracts are read one at
     * a time in a fixed order, and the result is stored and posted only after every held contract
     * has been read.
     */
    suspend fun checkInheritanceSetup(
        username: String,
        tokens: List<Token>,
        isForceUpdate: Boolean = false
    ) {
        val inheritances = inheritanceCache[username] ?: arrayListOf()
        // Cached rows are reused while the list is non-empty, no forced refresh is asked for and
        // no load has failed since.
        if (inheritances.isNotEmpty() && isForceUpdate.not() && isLoadFailed.not()) {
            return
        }
        if (isForceUpdate || isLoadFailed) {
            // Clearing in place also empties the local list, because it is the same object as the
            // cache entry. From here on the list is empty.
            inheritanceCache[username]?.clear()
        }
        // Reset before loading, so an early return below leaves no stale inheritors or update
        // flag.
        userInheritors[username] = null
        isNeedUpdate = false
        isLoadFailed = false
        if (hasTokensContract(Contract.SWAP, tokens).not()) {
            // no SWAP contract - so no inheritances at all
            needInheritanceUpdate.postValue(isNeedUpdate)
            return
        }
        // When SWAP has no row, the method returns without storing a cache entry, posts
        // needInheritanceUpdate as false, and userInheritors stays null.
        val swapInheritance = loadInheritance(username, Contract.SWAP)
            ?: // no swap inheritance - so no inheritances at all
            return needInheritanceUpdate.postValue(isNeedUpdate)
        userInheritors[username] = swapInheritance.getInheritorsInfo(Contract.SWAP)
        inheritances.add(swapInheritance)
        // The list was empty before the SWAP row was added, so first() is that row and the !!
        // cannot fail. Its heirs and period become the reference for every other contract.
        val mainInheritance = inheritances.first()!!
        // Heirs are compared by their serialized JSON text rather than field by field.
        val mainInheritorsJson = mainInheritance.inheritors.toJson()
        val mainInactivePeriod = mainInheritance.inactive_period

        // The order of these checks sets the order of rows in the cache after SWAP.
        if (hasTokensContract(Contract.LIST, tokens)) {
            checkAddInheritance(
                username, Contract.LIST, mainInheritorsJson, mainInactivePeriod, inheritances
            )
        }

        if (hasTokensContract(Contract.CASH, tokens)) {
            checkAddInheritance(
                username, Contract.CASH, mainInheritorsJson, mainInactivePeriod, inheritances
            )
        }

        if (hasTokensContract(Contract.RUBLES, tokens)) {
            checkAddInheritance(
                username, Contract.RUBLES, mainInheritorsJson, mainInactivePeriod, inheritances
            )
        }

        if (hasTokensContract(Contract.URALS, tokens)) {
            checkAddInheritance(
                username, Contract.URALS, mainInheritorsJson, mainInactivePeriod, inheritances
            )
        }

        if (hasTokensContract(Contract.RMBC, tokens)) {
            checkAddInheritance(
                username, Contract.RMBC, mainInheritorsJson, mainInactivePeriod, inheritances
            )
        }

        if (hasTokensContract(Contract.USDBX, tokens)) {
            checkAddInheritance(
                username, Contract.USDBX, mainInheritorsJson, mainInactivePeriod, inheritances
            )
        }

        // Stored even when some contract load failed; isLoadFailed then forces the next call to
        // reload.
        inheritanceCache[username] = inheritances
        needInheritanceUpdate.postValue(isNeedUpdate)
    }

    /**
     * Loads one contract's row and appends it, null included, so list positions follow the load
     * order. A matching row tags every inheritor already in the user's list with this contract. A
     * differing row sets isNeedUpdate and appends that contract's own inheritors. Example: SWAP
     * and CASH both hold the same heirs with period 30, so the heirs gain CASH and no update is
     * flagged. If CASH has period 60 instead, the flag is set and CASH's heirs are added as
     * separate entries.
     */
    private suspend fun checkAddInheritance(
        username: String, contract: Contract,
        mainInheritorsJson: String, mainInactivePeriod: Int?,
        inheritances: ArrayList<InhRow?>
    ) {
        val contractInheritance = loadInheritance(username, contract)
        inheritances.add(contractInheritance)
        if (contractInheritance != null) {
            if (mainInheritorsJson == contractInheritance.inheritors.toJson() &&
                mainInactivePeriod == contractInheritance.inactive_period
            ) {
                userInheritors[username]?.forEach { it.smartContracts.add(contract) }
            } else {
                isNeedUpdate = true
                userInheritors[username]?.addAll(contractInheritance.getInheritorsInfo(contract))
            }
        }
    }

    /**
     * Writes one inactive period, and the heir list when inheritorsJson is given, to each relevant
     * contract in one transaction. CASH is always included, whether or not a CASH token is held;
     * the other contracts only when held. Example: SWAP-only tokens with heirs yield four actions:
     * CASH period, CASH heirs, SWAP period, SWAP heirs. A null inheritorsJson changes only
     * periods.
     */
    suspend fun updateInheritance(
        account: EosAccount, inactivePeriod: String, inheritorsJson: String?, tokens: List<Token>
    ): RequestResult<String> {
        return withContext(Dispatchers.IO) {
            AnalyticsHelper.sendEvent("ApiUpdateInheritanceInactive")
            val actions: ArrayList<Action> = arrayListOf()

            actions.add(getInactivePeriodAction(account, Contract.CASH, inactivePeriod))
            inheritorsJson?.let { actions.add(getInheritorsAction(account, Contract.CASH, inheritorsJson)) }

            if (hasTokensContract(Contract.LIST, tokens)) {
                actions.add(getInactivePeriodAction(account, Contract.LIST, inactivePeriod))
                inheritorsJson?.let { actions.add(getInheritorsAction(account, Contract.LIST, inheritorsJson)) }
            }

            if (hasTokensContract(Contract.SWAP, tokens)) {
                actions.add(getInactivePeriodAction(account, Contract.SWAP, inactivePeriod))
                inheritorsJson?.let { actions.add(getInheritorsAction(account, Contract.SWAP, inheritorsJson)) }
            }

            if (hasTokensContract(Contract.RUBLES, tokens)) {
                actions.add(getInactivePeriodAction(account, Contract.RUBLES, inactivePeriod))
                inheritorsJson?.let { actions.add(getInheritorsAction(account, Contract.RUBLES, inheritorsJson)) }
            }

            if (hasTokensContract(Contract.USDBX, tokens)) {
                actions.add(getInactivePeriodAction(account, Contract.USDBX, inactivePeriod))
                inheritorsJson?.let { actions.add(getInheritorsAction(account, Contract.USDBX, inheritorsJson)) }
            }

            if (hasTokensContract(Contract.URALS, tokens)) {
                actions.add(getInactivePeriodAction(account, Contract.URALS, inactivePeriod))
                inheritorsJson?.let { actions.add(getInheritorsAction(account, Contract.URALS, inheritorsJson)) }
            }

            if (hasTokensContract(Contract.RMBC, tokens)) {
                actions.add(getInactivePeriodAction(account, Contract.RMBC, inactivePeriod))
                inheritorsJson?.let { actions.add(getInheritorsAction(account, Contract.RMBC, inheritorsJson)) }
            }

            // All actions go in one task signed with the account's key.
            val response = taskManager.sendTask(actions, account.privateKey)
            return@withContext if (response.first) {
                // Emptying the cached list makes the next checkInheritanceSetup skip its early
                // return and reload from the chain.
                inheritanceCache[account.username]?.clear()
                // The second value of sendTask's result is the payload on success and the message
                // on failure; both branches assume it is non-null.
                RequestResult.Success(response.second!!)
            } else {
                RequestResult.Error(response.second!!)
            }
        }
    }

    /**
     * Finds inheritances that name the user as heir, using a GraphQL query sent through
     * PayCashAPI. Exceptions from the request or from reading the response are caught by
     * runCatching and returned as a failed Result.
     */
    suspend fun inheritances(username: String): Result<List<ReverseInheritance>?> = withContext(Dispatchers.IO) {
        runCatching {
            val api: PayCashAPI by inject(PayCashAPI::class.java)
            // The username is placed into the query text as it is, between escaped quotes.
            val req = "{\"query\":\"query { reverseInheritance(heirsUsernames: [\\\"$username\\\"]) { ownerUsername inheritorUsername shareDatetime allowedToShare smartContract share inheritors { inheritor share }}}\"}"
            val response = api.getReverseInheritance(req)
            response.data.reverseInheritance
        }
    }

    /**
     * Builds the action that sets the inactive period on one contract. The period is sent as a
     * JSON string, and the account's key type name is used as the permission.
     */
    private fun getInactivePeriodAction(
        account: EosAccount, contract: Contract, inactivePeriod: String
    ): Action {
        val data = """{
                            "owner": "${account.username}",
                            "inactive_period": "$inactivePeriod"
                        }"""
        return Action(
            hostManager.getContractName(contract),
            BlockChainTaskType.UPDATE_INHERITANCE.value,
            listOf(Authorization(account.username, account.keyType.keyName)), data
        )
    }

    /**
     * Builds the action that sets the heir list on one contract. inheritorsJson is inserted
     * without quotes, so it must already be a valid JSON value for the inheritors field.
     */
    fun getInheritorsAction(
        account: EosAccount,
        contract: Contract,
        inheritorsJson: String
    ): Action {
        val data = """{
                            "owner": "${account.username}",
                            "inheritors": $inheritorsJson
                        }"""
        return Action(
            hostManager.getContractName(contract),
            BlockChainTaskType.UPDATE_TOKEN_INHERITANCE.value,
            listOf(Authorization(account.username, account.keyType.keyName)), data
        )
    }

    /**
     * Reads the user's row from the contract's inheritance table, bounded by username. Only a
     * failure after all attempts sets isLoadFailed; an empty table read successfully does not.
     */
    private suspend fun loadInheritance(username: String, contract: Contract): InhRow? {
        return withContext(Dispatchers.IO) {
            AnalyticsHelper.sendEvent("ApiGetMyInheritance")
            val query = QueryHelper.tableBoundQuery(
                "inheritance",
                hostManager.getContractName(contract),
                username
            )
            val response: RequestResult<MyInh> = withContext(Dispatchers.IO) {
                var error: RequestResult.Error? = null
                // up to three attempts; the last error is returned if all of them fail
                for (attempt in 0 until 3) {
                    try {
                        // Resolved inside the loop with the node selected at that moment, so a
                        // retry asks Koin with whatever node is selected by then.
                        val api: BlockchainAPI by inject(
                            BlockchainAPI::class.java,
                            parameters = { parametersOf(taskManager.hostManager.selectedNode) }
                        )
                        val tableResponse = api.getTableRows(query)
                        if (tableResponse.isSuccessful) {
                            // The body is serialized back to JSON and parsed again with Gson to
                            // get a typed MyInh.
                            val json = tableResponse.body()!!.toJson()
                            val rows: MyInh = Gson().fromJson(json, object : TypeToken<MyInh>() {}.type)
                            return@withContext RequestResult.Success(rows)
                        }
                        // A non-success response keeps its error body text, or the generic network
                        // message when there is none, and the loop continues.
                        error = RequestResult.Error(
                            tableResponse.errorBody()?.string()
                                ?: getResourceString(R.string.error_network)
                        )
                    } catch (e: Exception) {
                        ErrorLogHelper.logException(e)
                        error = RequestResult.Error(getResourceString(R.string.error_network))
                    }
                }
                // Each of the three passes either returns or sets error, so error is non-null
                // here.
                error!!
            }
            when (response) {
                is RequestResult.Success -> {
                    // Only the first row is used. An empty table and a failed request both yield
                    // null; a failed request also sets isLoadFailed, so the next setup check reloads.
                    response.data.rows.firstOrNull()
                }
                is RequestResult.Error -> {
                    isLoadFailed = true
                    null
                }
            }
        }
    }

    /**
     * Claims a token's inheritance for the calling account. The account's own name is sent as
     * initiator, and the parameter named initiator fills inheritance_owner. The action goes to the
     * given token's contract with the token's symbol. Results are mapped as in updateInheritance,
     * but the cache is left untouched.
     */
    suspend fun executeInheritance(
        account: EosAccount, initiator: String, token: Token
    ): RequestResult<String> {
        return withContext(Dispatchers.IO) {
            AnalyticsHelper.sendEvent("ApiExecuteInheritance")
            val actionData: String = """{
                            "initiator": "${account.username}",
                            "inheritance_owner": "$initiator",
                            "token": "${token.symbol}"
                        }"""
            val action = Action(
                hostManager.getContractName(token.contract),
                BlockChainTaskType.SYSTEM_INHERITANCE.value,
                listOf(Authorization(account.username, account.keyType.keyName)),
                actionData
            )
            val response = taskManager.sendTask(arrayListOf(action), account.privateKey)
            return@withContext if (response.first) {
                RequestResult.Success(response.second!!)
            } else {
                RequestResult.Error(response.second!!)
            }
        }
    }

    /**
     * Claims the inheritance of a single deposit. The action always goes to the CASH contract. The
     * deposit's token_out, converted with toToken, is sent as cash, together with the deposit id
     * as a string. As in executeInheritance, the parameter initiator names the inheritance owner.
     */
    suspend fun executeDepositInheritance(
        account: EosAccount, initiator: String, deposit: Deposit
    ): RequestResult<String> {
        return withContext(Dispatchers.IO) {
            AnalyticsHelper.sendEvent("ApiExecuteInheritance")
            val actionData: String = """{
                            "initiator": "${account.username}",
                            "inheritance_owner": "$initiator",
                            "cash": "${deposit.token_out.toToken()}",
                            "id": "${deposit.id}"
                        }"""
            val action = Action(
                hostManager.getContractName(Contract.CASH),
                BlockChainTaskType.INHERITANCE_DEPOSIT_EXECUTE.value,
                listOf(Authorization(account.username, account.keyType.keyName)),
                actionData
            )
            val response = taskManager.sendTask(arrayListOf(action), account.privateKey)
            return@withContext if (response.first) {
                RequestResult.Success(response.second!!)
            } else {
                RequestResult.Error(response.second!!)
            }
        }
    }
}
