/*
 * Stores the token chosen in the token picker as the fragment's deposit token, without touching
 * the selected fiat or pair.
 */
package online.landanor.app.ui.fiat

import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet

class FiatCreateOrderTabFragmentDepositTokenListener(private val fragment: FiatCreateOrderTabFragment) :
    SelectTokenBottomSheet.SelectTokenListener {

    override fun onTokenSelected(token: Token) {
        fragment.selectedDepositToken = token
    }

}
