/*
 * Stores the chosen withdraw token and preselects the fiat only when exactly one fiat pair
 * supports withdrawing that token's symbol; otherwise the previous fiat choice stays.
 */
package online.landanor.app.ui.fiat

import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet

class FiatCreateOrderTabFragmentWithdrawTokenListener(private val fragment: FiatCreateOrderTabFragment) :
    SelectTokenBottomSheet.SelectTokenListener {

    override fun onTokenSelected(token: Token) {
        fragment.selectedWithdrawToken = token
        val supportedFiat = fragment.fiatManager.getSupportedWithdrawFiatPairs(fragment.selectedWithdrawToken!!.symbol)
        if (supportedFiat.size == 1) {
            fragment.selectedWithdrawFiat = supportedFiat.first()
        }
    }

}
