/*
 * Unstakes CPU and NET resources held for a receiver by building one unstake action on the
 * contract resolved for `Contract.EOSIO`. It submits that action through `taskManager.sendTask`
 * and maps the result to a `RequestResult`, with the same success, error and exception handling as
 * the stake path. Unlike staking it has no transfer flag.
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

suspend fun WalletManager.unstakeResource(
    account: EosAccount,
    toAccount: String,
    cpuQuantity: String,
    netQuantity: String
): RequestResult<String> {
    AnalyticsHelper.sendEvent("ApiUnStakeResource")
    return try {
        // The receiver and both unstake quantities go through `jsonEscaped`, but the account
        // username is inserted as it is.
        val params = """{
                            "from": "${account.username}",
                            "receiver": "${jsonEscaped(toAccount)}",
                            "unstake_cpu_quantity": "${jsonEscaped(cpuQuantity)}",
                            "unstake_net_quantity": "${jsonEscaped(netQuantity)}"
                        }"""
        val transferAction = Action(
            host.getContractName(Contract.EOSIO),
            BlockChainTaskType.UNSTAKE.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            params
        )
        val actions = arrayListOf<Action>()
        actions.add(transferAction)
        val result = taskManager.sendTask(actions, account.privateKey)
        // `first` picks Success or Error, while `second` carries the message for both; a null
        // message makes `!!` throw into the catch.
        if (result.first) RequestResult.Success(result.second!!)
        else RequestResult.Error(result.second!!)
    } catch (e: Exception) {
        // Every exception in the try, including one from `sendTask`, ends as this single network
        // error message.
        RequestResult.Error(getResourceString(R.string.error_network))
    }
}

/**
 * This file-private copy escapes backslashes first and then quotes, the same way as the stake
 * file, so a\b becomes a\\b.
 */
private fun jsonEscaped(value: String): String =
    value.replace("\\", "\\\\").replace("\"", "\\\"")
