/*
 * Hands a token chosen in the selection sheet to the swap fragment as selectedTo, calling
 * lockDebounce first.
 */
package online.landanor.app.ui.swap

import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.ui.main.dialog.SelectTokenBottomSheet

class SelectToTokenListener(
    private val fragment: SwapFragment
) : SelectTokenBottomSheet.SelectTokenListener {
    override fun onTokenSelected(token: Token) {
        fragment.lockDebounce()
        fragment.selectedTo = token
    }
}
