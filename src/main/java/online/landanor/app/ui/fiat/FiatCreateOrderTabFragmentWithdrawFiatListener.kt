/*
 * Stores the fiat chosen in the currency sheet as the fragment's withdraw fiat; the withdraw token
 * and pair are left untouched.
 */
package online.landanor.app.ui.fiat

import online.landanor.app.data.remote.model.fiat.ExchangePair
import online.landanor.app.ui.fiat.dialog.SelectCurrencyBottomSheet

class FiatCreateOrderTabFragmentWithdrawFiatListener(private val fragment: FiatCreateOrderTabFragment) :
    SelectCurrencyBottomSheet.SelectCurrencyListener {

    override fun onCurrencySelected(item: ExchangePair) {
        fragment.selectedWithdrawFiat = item
    }

}
