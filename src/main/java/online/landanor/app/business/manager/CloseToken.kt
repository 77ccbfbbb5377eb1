/*
 * Sends a single token-close action signed with the account's private key; sendTask gives back a
 * success flag and a text.
 */
package online.landanor.app.business.manager

import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.util.getTokenCloseAction

/**
 * Returns null on success, otherwise the failure text from sendTask.
 */
suspend fun closeToken2(token: Token, account: EosAccount, walletManager: WalletManager): String? {
    // Nothing is caught here, so exceptions from sendTask reach the caller.
    val result = walletManager.taskManager.sendTask(
        arrayListOf(getTokenCloseAction(token, account)),
        account.privateKey
    )
    return if (result.first) null else result.second
}
