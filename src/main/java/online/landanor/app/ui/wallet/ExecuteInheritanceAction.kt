/*
 * Runs an inheritance request for each deposit, then for each token, one after another, and
 * reduces every outcome to a single result.
 */
package online.landanor.app.ui.wallet

import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.data.remote.model.wallet.account.EosAccount
import online.landanor.app.data.remote.model.wallet.token.Deposit
import online.landanor.app.data.remote.model.wallet.token.Token

internal suspend fun WalletViewModel.executeInheritanceAction(
    deposits: List<Deposit>,
    tokens: List<Token>,
    account: EosAccount,
    initiator: String
): RequestResult<String> {
    // Only the latest success and the latest error are kept, since each new outcome overwrites the
    // earlier one.
    var success: RequestResult.Success<String>? = null
    var error: RequestResult.Error? = null

    for (deposit in deposits) {
        when (val it =
            inheritanceManager.executeDepositInheritance(account, initiator, deposit)) {
            is RequestResult.Success -> success = it
            is RequestResult.Error -> error = it
        }
    }

    for (token in tokens) {
        when (val it = inheritanceManager.executeInheritance(account, initiator, token)) {
            is RequestResult.Success -> success = it
            is RequestResult.Error -> error = it
        }
    }

    // Any success beats every error: two failed deposits and one successful token yield that
    // success. With both lists empty, error stays null and !! throws.
    return success ?: error!!
}
