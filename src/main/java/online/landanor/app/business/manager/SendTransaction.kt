/*
 * Builds and submits a token transfer for an EOS account, as an extension on WalletManager. It
 * logs two analytics events, writes the transfer parameters as a hand-built JSON string and wraps
 * them in a transfer action on the contract resolved for `contract`. It puts one open action per
 * entry of `tokenToOpen` ahead of that transfer and passes the list to `taskManager.sendTask` with
 * the account's private key. Because the body runs in `runCatching`, any thrown exception comes
 * back as a failed Result instead of propagating.
 */
package online.landanor.app.business.manager

import one.block.eosiojava.models.rpcProvider.Action
import one.block.eosiojava.models.rpcProvider.Authorization
import online.landanor.app.data.eos.tasks.BlockChainTaskType
import online.landanor.app.data.remote.model.wallet.Contract
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.getTokenOpenAction

suspend fun WalletManager.sendTransaction(
    coinName: String,
    amountString: String,
    account: EosAccount,
    toAccount: String,
    memo: String,
    contract: Contract,
    tokenToOpen: ArrayList<Token>,
    forceUseFreeTrx: Boolean,
) = kotlin.runCatching {
    AnalyticsHelper.sendEvent("WalletSendTransaction", coinName)
    AnalyticsHelper.sendEvent("ApiSendTransaction", coinName)
    // The memo, recipient and amount are free text, so quotes and backslashes are escaped to keep the JSON valid
    val escapedMemo = memo.replace("\\", "\\\\").replace("\"", "\\\"")
    val escapedToAccount = toAccount.replace("\\", "\\\\").replace("\"", "\\\"")
    // The symbol is appended only when `amountString` does not already contain `coinName`
    // anywhere, so "1.0000" with "EOS" becomes "1.0000 EOS" while "1.0000 EOS" is kept as is.
    val quantity = if (amountString.contains(coinName)) amountString else "$amountString $coinName"
    val escapedQuantity = quantity.replace("\\", "\\\\").replace("\"", "\\\"")
    val params = """{
                            "from": "${account.username}",
                            "to": "$escapedToAccount",
                            "quantity": "$escapedQuantity",
                            "memo" : "$escapedMemo"
                        }"""
    val actions = arrayListOf<Action>()

    val transferAction = Action(
        host.getContractName(contract),
        BlockChainTaskType.TRANSACTION.value,
        listOf(Authorization(account.username, account.keyType.keyName)),
        params
    )

    // Open actions are added before the transfer, so they come first in the submitted list; with
    // an empty `tokenToOpen` only the transfer is sent.
    tokenToOpen.forEach { token ->
        actions.add(
            getTokenOpenAction(token, account)
        )
    }
    actions.add(transferAction)

    // `sendTask`'s return value becomes the success value of the Result, and this is the only
    // place `forceUseFreeTrx` is used.
    taskManager.sendTask(actions, account.privateKey, forceUseFreeTrx)
}
