/*
 * Starts the payment-status check for a newly created deposit order, passing the account, key,
 * order id and the amounts, currencies, commission and rate currently on screen.
 */
package online.landanor.app.ui.fiat

import online.landanor.app.business.manager.FiatManager
import online.landanor.app.data.remote.model.fiat.ExchangeInfo
import online.landanor.app.data.remote.model.pool.RequestResult

internal suspend fun FiatCreateOrderTabFragment.checkDepositOrderStatus(
    privateKey: String,
    exchangeResponse: RequestResult<ExchangeInfo>
) {
    fiatManager.checkActiveOrderPaymentStatus(
        walletViewModel.currentEosAccount.value!!.username,
        privateKey,
        (exchangeResponse as RequestResult.Success).data.id,
        FiatManager.DepositInfo(
            depositSendAmount,
            depositReceiveAmount,
            selectedDepositFiat!!.inputCurrencyName,
            selectedDepositToken!!.symbol,
            binding.tvDepositCommission.text.toString(),
            binding.tvDepositExchangeRate.text.toString()
        )
    )
}
