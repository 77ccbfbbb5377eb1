/*
 * Asks the EOSIO system contract for a refund to the account by sending one refund action signed
 * with the account's private key. The task result is turned into a RequestResult. Any exception
 * becomes the generic network error, including one from the non-null assertions on the result.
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

suspend fun refund(
    account: EosAccount,
    walletManager: WalletManager
): RequestResult<String> {

    AnalyticsHelper.sendEvent("ApiRefund")
    try {
        // The JSON payload has only one field, owner, which is set to the account's username.
        val payload = "{\n" +
                "                            \"owner\": \"" + account.username + "\"\n" +
                "                        }"

        // The action is authorized as the account's username with its key type's name as the
        // permission.
        val action = Action(
            walletManager.host.getContractName(Contract.EOSIO),
            BlockChainTaskType.REFUND.value,
            listOf(Authorization(account.username, account.keyType.keyName)),
            payload
        )
        val result = walletManager.taskManager.sendTask(
            arrayListOf(action),
            account.privateKey
        )
        // On success the second element becomes the value. On failure the same element becomes the
        // error text.
        return if (result.first!!)
            RequestResult.Success(result.second!!)
        else
            RequestResult.Error(result.second!!)
    } catch (e: Exception) {
        return RequestResult.Error(getResourceString(R.string.error_network))
    }
}
