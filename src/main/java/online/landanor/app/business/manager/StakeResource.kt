/*
 * Stakes CPU and NET resources from an account to a receiver by building one stake action on the
 * contract resolved for `Contract.EOSIO`. It submits that action through `taskManager.sendTask`
 * and turns the returned success flag and message into a `RequestResult`. Any exception along the
 * way is reported as the generic network error string.
 */
package online.landanor.app.business.manager

import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.R
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.getResourceString

suspend fun WalletManager.stakeResource(
    account: EosAccount,
    toAccount: String,
    cpuQuantity: String,
    netQuantity: String,
    isTransfer: Boolean
): RequestResult<String> {
    AnalyticsHelper.sendEvent("ApiStakeResource")
    return try {
        // `isTransfer` is written unquoted, so it lands in the JSON as a boolean literal, while
        // the receiver and both quantities are quoted and escaped.
        val params = """{
                            "from": "${account.username}",
                            "receiver": "${jsonEscaped(toAccount)}",
                            "stake_cpu_quantity": "${jsonEscaped(cpuQuantity)}",
                            "stake_net_quantity": "${jsonEscaped(netQuantity)}",
                            "transfer": $isTransfer
                        }"""
        val transferAction = Action(
            host.getContractName(Contract.EOSIO),
            BlockChainTaskType.STAKE.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            params
        )
        val actions = arrayListOf<Action>()
        actions.add(transferAction)
        val result = taskManager.sendTask(actions, account.privateKey)
        // The message in `second` is used for both success and error, and `!!` throws when it is
        // null, which the catch below turns into the network error.
        if (result.first) RequestResult.Success(result.second!!)
        else RequestResult.Error(result.second!!)
    } catch (e: Exception) {
        RequestResult.Error(getResourceString(R.string.error_network))
    }
}

/**
 * Backslashes are doubled before quotes are escaped, so the backslash added for a quote is not
 * doubled again; for example a"b becomes a\"b.
 */
private fun jsonEscaped(value: String): String =
    value.replace("\\", "\\\\").replace("\"", "\\\"")
