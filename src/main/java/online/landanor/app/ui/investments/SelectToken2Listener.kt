/*
 * Receives the token picked in the selection bottom sheet and stores it in the fragment's
 * selectedToken2 property.
 */
package online.landanor.app.ui.investments

import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet

class SelectToken2Listener(private val fragment: LiquidityManageFragment) : SelectTokenBottomSheet.SelectTokenListener {
    override fun onTokenSelected(token: Token) {
        fragment.selectedToken2 = token
    }
}
