/*
 * Reloads exchange pairs for the current wallet account, then refreshes a selected deposit or
 * withdraw pair that is no longer present.
 */
package online.landanor.app.ui.fiat

suspend fun FiatCreateOrderTabFragment.refreshExchangePairs(privateKey: String) {
    try {
        fiatManager.loadExchangePairs(walletViewModel.currentEosAccount.value!!.username, privateKey)
    } catch (ex: Throwable) {
        // Load errors, including a null current account, end the refresh silently.
        return
    }
    try {
        if (selectedDepositPair != null && !fiatManager.isExchangePairExists(selectedDepositPair?.id)) {
            updateDepositPair()
        }
        if (selectedWithdrawPair != null && !fiatManager.isExchangePairExists(selectedWithdrawPair?.id)) {
            updateWithdrawPair()
        }
    } catch (ex: Throwable) {
        return
    }
}
