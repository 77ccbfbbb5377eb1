/*
 * Takes the tokens and deposits from an inheritance and passes them to executeInheritance, then
 * hands its result to onResult. Any throwable is logged and shown as a network error message.
 */
package online.landanor.app.ui.wallet

import online.landanor.app.R
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Inheritance
import online.landanor.app.util.ErrorLogHelper
import online.landanor.app.util.getResourceString

internal suspend fun WalletViewModel.filterTokensAndExecuteInheritanceAction(
    account: EosAccount,
    inheritor: String,
    inheritance: Inheritance,
    onResult: (RequestResult<String>) -> Unit
) {
    try {
        val tokens = inheritance.tokens
        val deposits = inheritance.deposits

        onResult(executeInheritance(account, inheritor, tokens, deposits))
    } catch (e: Throwable) {
        ErrorLogHelper.logException(e)
        this.globalErrorMessage.postValue(getResourceString(R.string.error_network))
    }
}
