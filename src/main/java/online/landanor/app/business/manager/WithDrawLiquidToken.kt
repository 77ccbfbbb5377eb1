/*
 * Builds and sends a blockchain transaction that withdraws liquidity tokens for an account. The
 * open actions for up to two tokens are added first, then a WITHDRAW action on the SWAP contract,
 * authorized by the account's username and key permission. swapManager.taskManager.sendTask
 * receives the actions together with account.privateKey and returns a Pair of a success flag and
 * either a payload or an error message, which is turned into a RequestResult.
 */
package online.landanor.app.business.manager

import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.R
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.getResourceString
import online.landanor.app.util.getTokenOpenAction

suspend fun withDrawLiquidToken(
    quantity: String,
    tokenToOpen1: Token? = null,
    tokenToOpen2: Token? = null,
    account: EosAccount,
    swapManager: SwapManager
): RequestResult<*> {
    AnalyticsHelper.sendEvent("ApiWithdrawLiquidToken", quantity)
    val actions: ArrayList<Action> = ArrayList()
    return try {
        tokenToOpen1?.apply {
            actions.add(getTokenOpenAction(this, account))
        }
        tokenToOpen2?.apply {
            actions.add(getTokenOpenAction(this, account))
        }

        // The quantity string goes into the JSON exactly as passed, so the caller supplies its
        // final format.
        val data: String = """{
                            "owner": "${account.username}",                          
                            "lq_tokens": "$quantity"                 
                        }"""

        actions.add(
            Action(
                swapManager.hostManager.getContractName(Contract.SWAP),
                BlockChainTaskType.WITHDRAW.value,
                listOf(Authorization(account.username, account.keyType.keyName)),
                data
            )
        )


        (swapManager.taskManager.sendTask(
            actions,
            account.privateKey) as Pair<*, *>?)?.let {
            // first holds the success flag; second holds the payload on success and the error
            // message on failure.
            if(it.first as Boolean) {
                RequestResult.Success(it.second!!)
            } else {
                RequestResult.Error(it.second!! as String)
            }
        }!!

    } catch (e: Exception) {
        // Any exception, including a null result or a failed cast above, becomes the generic
        // network error message.
        RequestResult.Error(getResourceString(R.string.error_network))
    }

}
