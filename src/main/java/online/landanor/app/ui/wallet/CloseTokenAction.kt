/*
 * Closes the token for the account via walletManager, suspending until done, and passes the
 * nullable string result to onResult.
 */
package online.landanor.app.ui.wallet

import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Token

internal suspend fun WalletViewModel.closeTokenAction(
    token: Token,
    account: EosAccount,
    onResult: (String?) -> Unit
) {
    onResult(walletManager.closeToken(token = token, account = account))
}
