/*
 * Sends a token swap as one transaction. It may first add an action opening a balance for the
 * received token. It then transfers the input quantity from the given token contract to the swap
 * contract, with a memo carrying the minimum output and the swap path. The pair returned by the
 * task manager becomes Success or Error, and any exception becomes the generic network error
 * string.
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
import online.landanor.app.util.getResourceString
import online.landanor.app.util.getTokenOpenAction

suspend fun SwapManager.createSwapTransaction(isNeedOpenWalletForReceiveToken: Boolean,
                                              receiveToken: Token,
                                              account: EosAccount,
                                              swapPath: String, minQuantity: String?,
                                              quantity: String,
                                              contract: Contract
): RequestResult<String> = withContext(Dispatchers.IO) {
    try {
        val actions = ArrayList<Action>()

        // No open action is added for BRAM, even when the flag asks for one.
        if (isNeedOpenWalletForReceiveToken && receiveToken.symbol != "BRAM") {
            actions.add(getTokenOpenAction(receiveToken, account))
        }

        // Without a minimum, the memo uses 1 as the minimum amount.
        var memo: String = "swap,1,$swapPath"
        // The memo carries the minimum amount as digits without the decimal point
        if (minQuantity != null) {
            // Worked example: "0.0150" becomes "00150", then "150", giving memo "swap,150,<path>".
            // An input of "0.0000" trims to an empty string, giving "swap,,<path>".
            val bbbb = minQuantity.replace(".", "").trimStart('0')
            memo = "swap,$bbbb,$swapPath"
        }
        val data = "{\n" +
                "                            \"from\": \"${account.username}\",\n" +
                "                            \"to\": \"${hostManager.getContractName(Contract.SWAP)}\",\n" +
                "                            \"quantity\": \"$quantity\",\n" +
                "                            \"memo\" : \"$memo\"\n" +
                "                        }"
        // The action goes to the caller-supplied contract, not the swap contract, which only
        // appears as the "to" field.
        val transfer = Action(
                hostManager.getContractName(contract),
                BlockChainTaskType.TRANSACTION.value,
                listOf(Authorization(account.username, account.keyType.keyName)),
                data
        )
        actions.add(transfer)

        val response = taskManager.sendTask(actions, account.privateKey)
        if (response.first) {
            RequestResult.Success(response.second!!)
        } else {
            RequestResult.Error(response.second!!)
        }
    } catch (ex: Exception) {
        RequestResult.Error(getResourceString(R.string.error_network))
    }
}
