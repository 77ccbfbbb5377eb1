package online.landanor.app.business.manager

import android.content.Context
import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.account.PermissionType

/**
 * The RAM is paid in tokens: the account transfers the amount to the free-CPU relay, and the relay,
 * which signs its own part on the buy-RAM endpoint, pays the buyrambytes for the receiver.
 */
suspend fun buyRam2(
    amount: String,
    coinName: String,
    walletManager: WalletManager,
    receiver: String,
    ramReceive: Int,
    account: EosAccount,
    contract: Contract,
    context: Context
): Result<Pair<Boolean, String?>> = kotlin.runCatching {
    val relay = walletManager.host.getContractName(Contract.FREE_CPU)
    val escapedReceiver = receiver.replace("\\", "\\\\").replace("\"", "\\\"")
    val payment = Action(
        walletManager.host.getContractName(contract),
        BlockChainTaskType.TRANSACTION.value,
        listOf(Authorization(account.username, account.keyType.keyName)),
        """{ "from": "${account.username}", "to": "$relay", "quantity": "$amount $coinName", "memo": "$escapedReceiver" }"""
    )
    val buyRam = Action(
        walletManager.host.getContractName(Contract.EOSIO),
        BlockChainTaskType.BUY_RAM.value,
        listOf(Authorization(relay, PermissionType.ACTIVE.keyName)),
        """{ "payer": "$relay", "receiver": "$escapedReceiver", "bytes": $ramReceive }"""
    )
    walletManager.taskManager.sendBuyRamTask(context, arrayListOf(payment, buyRam), account.privateKey)
}
