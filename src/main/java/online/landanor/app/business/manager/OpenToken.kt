/*
 * Sends one token-open action for the given token and account, signed with the account's private
 * key, and returns only a failure result.
 */
package online.landanor.app.business.manager

import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.util.AnalyticsHelper
import online.landanor.app.util.getTokenOpenAction

suspend fun openToken(token: Token, account: EosAccount, walletManager: WalletManager): String? {
    AnalyticsHelper.sendEvent("ApiOpenToken")
    val action = getTokenOpenAction(token, account)
    val result = walletManager.taskManager.sendTask(
        arrayListOf(action),
        account.privateKey
    )

    // Null means success; on failure the second element of the result pair goes back to the
    // caller.
    return if (result.first)
        null
    else
        result.second
}
