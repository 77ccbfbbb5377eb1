/*
 * Cancels a limit order by sending one cancel action to the swap contract, signed with the
 * account's key. After a successful send, it marks the matching order as cancelled in the local
 * orders database. It runs on the IO dispatcher and has no try block, so exceptions from parsing
 * poolId or from sending reach the caller.
 */
package online.landanor.app.business.manager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount

suspend fun SwapManager.cancelLimitOrder(created: Long,
                                         symbol: String,
                                         poolId: String,
                                         orderId: String,
                                         account: EosAccount
): RequestResult<String> = withContext(Dispatchers.IO) {
    // Key of the order in the local orders database
    val oId = created.toString() + symbol + (poolId.toInt() * 1000) + orderId

    val actions = ArrayList<Action>().apply {
        val data = "{\n" +
                "                            \"owner\": \"${account.username}\",\n" +
                "                            \"pool_id\": \"$poolId\",\n" +
                "                            \"order_id\" : \"$orderId\",\n" +
                "                            \"sell_symb\" : \"$symbol\"\n" +
                "                        }"
        val transfer = Action(
                hostManager.getContractName(Contract.SWAP),
                BlockChainTaskType.CANCEL_LIMIT_ORDER.value,
                listOf(Authorization(account.username, account.keyType.keyName)),
                data
        )
        this.add(transfer)
    }
    val response = taskManager.sendTask(actions, account.privateKey)
    if (response.first) {
        // The local key comes from the same arguments: created 42, symbol "EOS", poolId "3" and
        // orderId "7" give "42EOS30007". If database is null the row is left untouched, but
        // Success is still returned.
        database?.ordersDao()?.cancelOrder(oId)
        RequestResult.Success(response.second!!)
    } else {
        RequestResult.Error(response.second!!)
    }
}
