/*
 * Wraps the wallet's blockchain operations (RAM trading, transfers, staking, refunds, token open
 * and close, key changes, and chain table reads) in coroutine-friendly calls. Most methods switch
 * to Dispatchers.IO and hand their arguments to a same-named or "2"-suffixed function, passing
 * this manager where that function takes it. Table reads build a JSON query string and run it
 * through the injected task manager, and token lookups go to an API bound to the currently
 * selected Hyperion host. Key changes are built here as updateauth actions, one per
 * AccountKeyInfo.
 */
package online.landanor.app.business.manager

import android.content.Context

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization

import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.keystore.key.KeyUtil
import online.landanor.app.data.remote.api.BlockchainAPI
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.swap.AvailableMalinkaResponse
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.AccountInfo
import online.landanor.app.data.remote.model.wallet.account.AccountKeyInfo
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.account.PermissionType
import online.landanor.app.data.remote.model.wallet.account.RamInfoResponse
import online.landanor.app.data.remote.model.wallet.account.SelfDelegatedResources
import online.landanor.app.data.remote.model.wallet.account.StakeResponse
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.data.remote.model.wallet.token.TokensResponse
import online.landanor.app.data.repository.SecurityRepository
import online.landanor.app.extension.addDotToUsernameToScopeIfNeeded
import online.landanor.app.util.AnalyticsHelper

import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.inject

class WalletManager() {
    /**
     * Internal, so code in the same module that receives this manager can use the task manager to
     * run queries and transactions.
     */
    internal val taskManager: BlockChainTaskManager by inject(BlockChainTaskManager::class.java)
    private val securityRepository: SecurityRepository by inject(SecurityRepository::class.java)
    /**
     * Starts empty and is only ever reassigned from outside; nothing in this class reads it.
     */
    var tokens: List<Token> = ArrayList()
    internal val host: HostManager by inject(HostManager::class.java)

    suspend fun buyRam(
        context: Context,
        contract: Contract,
        amount: String,
        account: EosAccount,
        coinName: String,
        receiver: String,
        ramReceive: Int
    ): Result<Pair<Boolean, String?>> = withContext(Dispatchers.IO) {
        // Runs on the IO dispatcher and forwards the arguments in a different order, together with
        // this manager.
        buyRam2(
            amount,
            coinName,
            this@WalletManager,
            receiver,
            ramReceive,
            account,
            contract,
            context
        )
    }


    suspend fun sendTransaction(
        contract: Contract,
        toAccount: String,
        amountString: String,
        memo: String,
        coinName: String,
        account: EosAccount,
        tokenToOpen: ArrayList<Token>,
        forceUseFreeTrx: Boolean = false
    ): Result<Pair<Boolean, String?>> =
        withContext(Dispatchers.IO) {
            // Inside withContext this call resolves to a sendTransaction that starts with
            // coinName, not to the member overloads. The member overloads start with a Contract.
            sendTransaction(
                coinName,
                amountString,
                account,
                toAccount,
                memo,
                contract,
                tokenToOpen,
                forceUseFreeTrx
            )
        }

    suspend fun sendTransaction(
        contract: Contract,
        toAccountContract: Contract,
        amountString: String,
        memo: String,
        coinName: String,
        account: EosAccount,
        tokenToOpen: ArrayList<Token>,
        forceUseFreeTrx: Boolean = false
    ): Result<Pair<Boolean, String?>> {
        // Turns the destination Contract into its on-chain account name through the host, then
        // reuses the String overload. The IO dispatcher switch therefore happens there, not here.
        val contractName = host.getContractName(toAccountContract)
        return sendTransaction(
            contract,
            contractName,
            amountString,
            memo,
            coinName,
            account,
            tokenToOpen,
            forceUseFreeTrx
        )
    }

    suspend fun getStakeInfo(username: String): ArrayList<SelfDelegatedResources> =
        withContext(Dispatchers.IO) {

            AnalyticsHelper.sendEvent("ApiGetStakeInfo")
            // Reads the delband table under the system contract, scoped to the user after
            // addDotToUsernameToScopeIfNeeded adjusts the name. The row limit is sent as the
            // string "10000".
            val query = """{
                            "json": true,
                            "code": "${host.getContractName(Contract.EOSIO)}",
                            "scope": "${username.addDotToUsernameToScopeIfNeeded()}",
                            "table": "delband",
                            "limit": "10000"
                        }"""

            // A failed request collapses to an empty list, so callers see the same result for an
            // error and for an account with no stakes.
            when (val result = taskManager.getTableRows<StakeResponse>(query)) {
                is RequestResult.Error -> ArrayList()
                is RequestResult.Success -> result.data.rows
            }
        }

    suspend fun stakeResource(
        toAccount: String,
        cpuQuantity: String,
        netQuantity: String,
        account: EosAccount,
        isTransfer: Boolean
    ): RequestResult<String> = withContext(Dispatchers.IO) {
        // Resolves to the overload that takes the EosAccount first. isTransfer is passed through
        // unchanged.
        stakeResource(
            account,
            toAccount,
            cpuQuantity,
            netQuantity,
            isTransfer
        )
    }


    suspend fun unstakeResource(
        toAccount: String,
        cpuQuantity: String,
        netQuantity: String,
        account: EosAccount
    ): RequestResult<String> =
        withContext(Dispatchers.IO) {
            // Same pattern as staking, but there is no transfer flag.
            unstakeResource(
                account,
                toAccount,
                cpuQuantity,
                netQuantity
            )
        }

    suspend fun refund(account: EosAccount): RequestResult<String> =
        withContext(Dispatchers.IO) {
            // Hands this manager to the refund function together with the account.
            refund(account, this@WalletManager)
        }

    suspend fun sellRam(quantity: String, account: EosAccount): String? =
        withContext(Dispatchers.IO) {
            // The result is a nullable String, unlike the RequestResult returned by refund and
            // staking.
            sellRam(account, quantity, this@WalletManager)
        }

    suspend fun getAccount(username: String): AccountInfo? =
        withContext(Dispatchers.IO) {
            getAccount2(username, this@WalletManager)
        }

    suspend fun getTokens(username: String): Result<TokensResponse> =
        withContext(Dispatchers.IO) {
            AnalyticsHelper.sendEvent("ApiGetTokens")
            // Resolved lazily on its first use inside runCatching, with selectedHyperion read at
            // that moment. Changing the selected host therefore affects the next call, not ones
            // already running.
            val api: BlockchainAPI by inject(
                BlockchainAPI::class.java,
                parameters = { parametersOf(host.selectedHyperion) }
            )
            // Any exception thrown by the request becomes a failed Result instead of propagating.
            // 0 and 5000 are passed as given.
            runCatching { api.getTokens(username, 0, 5000) }
        }

    suspend fun openToken(token: Token, account: EosAccount): String? =
        withContext(Dispatchers.IO) {
            openToken(token, account, this@WalletManager)
        }

    suspend fun closeToken(token: Token, account: EosAccount): String? =
        withContext(Dispatchers.IO) {
            closeToken2(token, account, this@WalletManager)
        }

    suspend fun getAvailableMalinka(username: String): AvailableMalinkaResponse? =
        withContext(Dispatchers.IO) {
            getAvailableMalinka2(username)
        }

    suspend fun getRamPrice(): RequestResult<RamInfoResponse> =
        withContext(Dispatchers.IO) {
            // Queries the rammarket table with both code and scope set to the system contract and
            // no limit.
            val query = """{
                            "json": true,
                            "code": "${host.getContractName(Contract.EOSIO)}",
                            "scope": "${host.getContractName(Contract.EOSIO)}",
                            "table": "rammarket"                           
                        }"""

            // Unlike getStakeInfo, an error result is returned to the caller as is.
            taskManager.getTableRows<RamInfoResponse>(query)
        }

    suspend fun changeKey(
        oldAccount: EosAccount,
        newAccounts: List<AccountKeyInfo>
    ): Result<Pair<Boolean, String?>> =
        withContext(Dispatchers.IO) {
            // Receives this manager, so the key-change helper can call getAccountChangeKeyActions
            // on it.
            changeKey2(
                newAccounts,
                this@WalletManager,
                oldAccount
            )
        }

    /**
     * Always returns exactly one action. A keyType equal to the owner key name in any letter case
     * (for example "OWNER" or "owner") targets the owner permission. Every other value, including
     * unrecognised ones, targets active.
     */
    internal fun getAccountChangeKeyActions(
        oldAccount: EosAccount,
        newAccount: AccountKeyInfo
    ): List<Action> {
        val actions = arrayListOf<Action>()
        // Compresses the supplied public key, then renders it in the EOSIO K1 string form that the
        // auth block expects.
        val publicKey = KeyUtil.toEosioK1PublicKey(KeyUtil.getCompressedPublicKey(newAccount.publicKey))
        if (newAccount.keyType.equals(PermissionType.OWNER.keyName, true)) {
            actions.add(
                getChangeKeyAction(
                    oldAccount,
                    publicKey,
                    newAccount.username,
                    PermissionType.OWNER
                )
            )
        } else {
            actions.add(
                getChangeKeyAction(
                    oldAccount,
                    publicKey,
                    newAccount.username,
                    PermissionType.ACTIVE
                )
            )
        }
        return actions
    }

    // Builds an updateauth action that replaces the given permission with a single key
    private fun getChangeKeyAction(
        oldAccount: EosAccount,
        publicKey: String,
        username: String,
        permission: PermissionType,
    ): Action {
        val jsonData = JsonObject()
        jsonData.addProperty("account", username)

        // Active is declared as a child of owner, while owner is written with a blank parent.
        if (permission == PermissionType.ACTIVE) {
            jsonData.addProperty("permission", PermissionType.ACTIVE.keyName)
            jsonData.addProperty("parent", PermissionType.OWNER.keyName)
        } else {
            jsonData.addProperty("permission", PermissionType.OWNER.keyName)
            jsonData.addProperty("parent", "")
        }

        val auth = JsonObject()
        // With threshold 1 and the single key weighted 1, that key alone satisfies the permission.
        auth.addProperty("threshold", 1)

        val key = JsonObject()
        key.addProperty("key", publicKey)
        key.addProperty("weight", 1)

        val keys = JsonArray()
        keys.add(key)
        auth.add("keys", keys)
        // Empty accounts and waits arrays mean no other account or time delay can satisfy the
        // permission.
        auth.add("accounts", JsonArray())
        auth.add("waits", JsonArray())

        jsonData.add("auth", auth)

        // The actor is the target username, but the permission level comes from the old account's
        // keyType. The transaction therefore has to be authorised by the old key at that level.
        return Action(
            host.getContractName(Contract.EOSIO),
            BlockChainTaskType.UPDATE_AUTH.value,
            listOf(
                Authorization(
                    username,
                    oldAccount.keyType.keyName
                )
            ),
            jsonData.toString()
        )
    }
}
