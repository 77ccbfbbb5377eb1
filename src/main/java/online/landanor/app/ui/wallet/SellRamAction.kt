/*
 * Sells the RAM quantity for the account via walletManager and passes the nullable string result
 * to onResult.
 */
package online.landanor.app.ui.wallet

import online.landanor.app.data.remote.model.wallet.account.EosAccount

internal suspend fun WalletViewModel.sellRamAction(
    quantity: String,
    account: EosAccount,
    onResult: (String?) -> Unit
) {
    onResult(walletManager.sellRam(quantity = quantity, account = account))
}
