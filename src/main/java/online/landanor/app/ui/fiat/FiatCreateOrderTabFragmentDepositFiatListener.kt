/*
 * Reacts to a fiat chosen in the deposit pair sheet by storing it on the fragment and preselecting
 * the deposit token when exactly one wallet-known token supports that fiat.
 */
package online.landanor.app.ui.fiat

import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.ui.fiat.dialog.SelectExchangePairBottomSheet

class FiatCreateOrderTabFragmentDepositFiatListener(private val fragment: FiatCreateOrderTabFragment) :
    SelectExchangePairBottomSheet.SelectCurrencyListener {

    override fun onCurrencySelected(item: ExchangePair) {
        fragment.selectedDepositFiat = item
        val tokens = arrayListOf<Token>()
        val selectedDepositToken = fragment.fiatManager.getSupportedDepositCryptoPair(fragment.selectedDepositFiat!!)
        for (token in selectedDepositToken) {
            val result = fragment.walletViewModel.searchTokenInAllAvailableTokens(token)
            // Tokens the wallet does not know are dropped, so they never count toward the
            // single-match rule below.
            if (result != null) {
                tokens.add(result)
            }
        }
        // Preselect the token when only one is available for this fiat
        if (tokens.size == 1) {
            fragment.selectedDepositToken = tokens.first()
        }
    }

}
