/*
 * Sells RAM for the account by sending one sell-RAM action on the EOSIO system contract, signed
 * with the account's private key. It returns null on success and the second element of the task
 * result on failure.
 */
package online.landanor.app.business.manager

import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.util.AnalyticsHelper

suspend fun sellRam(
    account: EosAccount,
    quantity: String,
    walletManager: WalletManager
): String? {
    AnalyticsHelper.sendEvent("ApiSellRam")
    // The quantity goes into the bytes field as a quoted string, exactly as the caller passed it.
    val payload = "{\n" +
            "                            \"account\": \"" + account.username + "\",\n" +
            "                            \"bytes\": \"" + quantity + "\"\n" +
            "                        }"

    val action = Action(
        walletManager.host.getContractName(Contract.EOSIO),
        BlockChainTaskType.SELL_RAM.value,
        listOf(Authorization(account.username, account.keyType.keyName)),
        payload
    )
    val result = walletManager.taskManager.sendTask(
        arrayListOf(action),
        account.privateKey
    )

    return if (result.first)
        null
    else
        result.second
}
