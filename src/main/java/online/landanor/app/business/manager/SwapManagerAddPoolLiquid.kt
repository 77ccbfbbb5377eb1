/*
 * Adds liquidity to a swap pool in one signed transaction. The transaction holds an optional
 * balance-opening action, a transfer of each token to the swap contract tagged with the pool
 * number, and then a deposit action naming the pool. The actions are collected in order and passed
 * to the task manager's sendTask with the account's private key, on the IO dispatcher. The
 * returned Boolean-and-message pair becomes Success or Error. Any exception inside the try block
 * is logged and reported as the generic network error string.
 */
package online.landanor.app.business.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.R
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.Logger
import online.landanor.app.util.getResourceString

suspend fun SwapManager.addPoolLiquid(token1: Token,
                                      token2: Token,
                                      createBalanceToken: String?,
                                      account: EosAccount,
                                      quantity1: String,
                                      poolNumber: String,
                                      quantity2: String
): RequestResult<String> = withContext(Dispatchers.IO) {
    // The analytics event is sent before any action is built, so it is recorded even when the
    // request later fails.
    AnalyticsHelper.sendEvent("ApiAddPoolLiquid", token1.symbol, token2.symbol)
    // The open action is built outside the try block, so an exception while building it reaches
    // the caller instead of becoming the network error result.
    val actions = ArrayList<Action>().apply {
        // Opens a balance row for the pool token before depositing
        if (createBalanceToken != null) {
            // With createBalanceToken "ABC" the symbol field reads "0, ABC". The account is both
            // the owner and the RAM payer.
            val data1 = "{\n" +
                    "                            \"owner\": \"${account.username}\",\n" +
                    "                            \"symbol\": \"0, $createBalanceToken\",\n" +
                    "                            \"ram_payer\": \"${account.username}\"\n" +
                    "                        }"
            this.add(
                    Action(
                            hostManager.getContractName(Contract.SWAP),
                            BlockChainTaskType.OPEN.value,
                            listOf(Authorization(account.username, account.keyType.keyName)),
                            data1
                    )
            )
        }
    }

    try {
        // Both transfers go to the swap contract with memo "deposit,<poolNumber>", so pool 12
        // gives "deposit,12". The quantities are inserted exactly as passed.
        val data1 = "{\n" +
                "                            \"from\": \"${account.username}\",\n" +
                "                            \"to\": \"${hostManager.getContractName(Contract.SWAP)}\",\n" +
                "                            \"quantity\": \"$quantity1\",\n" +
                "                            \"memo\" : \"deposit,$poolNumber\"\n" +
                "                        }"
        val data2 = "{\n" +
                "                            \"from\": \"${account.username}\",\n" +
                "                            \"to\": \"${hostManager.getContractName(Contract.SWAP)}\",\n" +
                "                            \"quantity\": \"$quantity2\",\n" +
                "                            \"memo\" : \"deposit,$poolNumber\"\n" +
                "                        }"
        // Each transfer is addressed to the contract of its own token, resolved through
        // hostManager. The swap contract only appears as the recipient.
        val transfer1 = Action(
                hostManager.getContractName(token1.contract),
                BlockChainTaskType.TRANSACTION.value,
                listOf(Authorization(account.username, account.keyType.keyName)),
                data1
        )

        val transfer2 = Action(
                hostManager.getContractName(token2.contract),
                BlockChainTaskType.TRANSACTION.value,
                listOf(Authorization(account.username, account.keyType.keyName)),
                data2
        )

        actions.add(transfer1)
        actions.add(transfer2)

        // The deposit action comes after both transfers in the list. EOSIO runs a transaction's
        // actions in order, so it executes after the funds reach the swap contract.
        val data = "{\n" +
                "                            \"owner\": \"${account.username}\",                          \n" +
                "                            \"pool_id\": \"$poolNumber\"                 \n" +
                "                        }"
        actions.add(
                Action(
                        hostManager.getContractName(Contract.SWAP),
                        BlockChainTaskType.DEPOSIT.value,
                        listOf(Authorization(account.username, account.keyType.keyName)),
                        data
                )
        )

        // If the returned message is null, the !! below throws, and the catch turns that into the
        // network error result.
        val response = taskManager.sendTask(actions, account.privateKey)
        if (response.first) {
            RequestResult.Success(response.second!!)
        } else {
            RequestResult.Error(response.second!!)
        }
    } catch (ex: Exception) {
        Logger.e(ex.toString())
        RequestResult.Error(getResourceString(R.string.error_network))
    }
}
