/*
 * Creates a deposit exchange order and routes the user to pay it: on success the screen is
 * dismissed after opening either the in-app TRC payment screen or a browser payment link, and a
 * background status check starts; on error a toast is shown.
 */
package online.landanor.app.ui.fiat

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import online.landanor.app.R
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.extension.dismiss
import online.landanor.app.extension.openBrowser
import online.landanor.app.util.ToastManager

internal suspend fun FiatCreateOrderTabFragment.makeDeposit(
    privateKey: String?,
    pairInfo: HashMap<String, String>
) {
    showProgress(true)
    // The receive-amount flag is set only for USDT deposits where the user typed the receive
    // amount.
    val exchangeResult = fiatManager.createExchange(
        getString(R.string.app_link_short),
        walletViewModel.currentEosAccount.value!!.username,
        selectedDepositPair!!.id,
        depositSendAmount,
        depositReceiveAmount,
        walletViewModel.currentEosAccount.value!!.username,
        selectedDepositFiat!!.inputCurrencyName == "USDT" && isEnterReceiveAmount,
        privateKey!!,
        pairInfo
    )
    showProgress(false)
    when (exchangeResult) {
        is RequestResult.Success -> {
            // USDT deposits with payment params are paid in-app, the rest in the browser
            if (selectedDepositFiat!!.inputCurrencyName == "USDT" && exchangeResult.data.paymentParams != null) {
                TrcDepositActivity.start(requireContext(), exchangeResult.data.paymentParams!!)
                dismiss()
            } else {
                openBrowser(exchangeResult.data.paymentLink)
                dismiss()
            }
            // Launched in GlobalScope, so the check is not cancelled with this fragment's own
            // scope.
            GlobalScope.launch {
                checkDepositOrderStatus(privateKey, exchangeResult)
            }
        }
        is RequestResult.Error -> ToastManager.showError(requireContext(), exchangeResult.error)
    }
}
