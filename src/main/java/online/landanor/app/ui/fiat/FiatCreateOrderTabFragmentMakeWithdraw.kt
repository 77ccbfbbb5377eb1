/*
 * Creates a withdrawal exchange order. The payout destination starts as the custom or current bank
 * card with whitespace removed, is replaced by the Tron wallet input for USDT, and then by the
 * phone number for SBP pairs, which also swap the pair info for the chosen bank id. On success, a
 * missing paymentParams means paying through the browser link; otherwise the crypto is sent via
 * sendCryptoToWithdraw. Errors show a toast.
 */
package online.landanor.app.ui.fiat

import online.landanor.app.R
import online.landanor.app.data.remote.model.pool.RequestResult
import online.landanor.app.extension.getNumberString
import online.landanor.app.extension.openBrowser
import online.landanor.app.util.ToastManager

internal suspend fun FiatCreateOrderTabFragment.makeWithdraw(
    pairInfo: HashMap<String, String>,
    privateKey: String?
) {
    showProgress(true)
    var pairInfoNew: HashMap<String, String> = pairInfo
    // With no card at all, the destination is an empty string.
    var cardInput = (payCashViewModel.customBankCard ?: payCashViewModel.getCurrentCard())?.number?.replace("\\s".toRegex(), "") ?: ""
    if (selectedWithdrawFiat!!.outputCurrencyName == "USDT") {
        cardInput = binding.inputTronWallet.etInput.getNumberString()
    }
    // SBP withdrawals go to a phone number and carry the chosen bank
    if (selectedWithdrawPair?.isSPB() == true) {
        cardInput = binding.inputPhoneNumber.etInput.getNumberString()
        pairInfoNew = hashMapOf(
            "bankMemberId" to selectedSbpMethod!!.id,
        )
    }
    // Broker pairs send no destination, whatever was computed above.
    val exchangeResult = fiatManager.createExchange(
        getString(R.string.app_link_short),
        walletViewModel.currentEosAccount.value!!.username,
        selectedWithdrawPair!!.id,
        withdrawSendAmount,
        withdrawReceiveAmount,
        if (selectedWithdrawPair?.isBroker() == true) null else cardInput,
        selectedWithdrawFiat!!.outputCurrencyName == "USDT" && isEnterReceiveAmount,
        privateKey!!,
        pairInfoNew
    )
    showProgress(false)
    when (exchangeResult) {
        is RequestResult.Success -> {
            if (exchangeResult.data.paymentParams == null) {
                openBrowser(exchangeResult.data.paymentLink)
            } else {
                sendCryptoToWithdraw(exchangeResult.data.paymentParams)
            }
        }
        is RequestResult.Error -> ToastManager.showError(requireContext(), exchangeResult.error)
    }
}
