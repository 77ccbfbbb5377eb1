package online.landanor.app.business.manager

import online.landanor.app.data.remote.model.wallet.account.AccountKeyInfo
import online.landanor.app.data.remote.model.wallet.account.EosAccount

/**
 * One updateauth action per new key, all in one transaction signed with the old account's key.
 */
suspend fun changeKey2(
    newAccounts: List<AccountKeyInfo>,
    walletManager: WalletManager,
    oldAccount: EosAccount
): Result<Pair<Boolean, String?>> = kotlin.runCatching {
    val actions = newAccounts.flatMap { walletManager.getAccountChangeKeyActions(oldAccount, it) }
    walletManager.taskManager.sendTask(ArrayList(actions), oldAccount.privateKey)
}
