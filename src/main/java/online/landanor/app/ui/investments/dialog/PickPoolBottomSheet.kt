/*
 * Lets the user pick one pool token from a list in a bottom sheet. onViewCreated inflates one card
 * per token and fills it from the Token and from SwapManager's description for that symbol. The
 * cards are added to containerTokens in list order. Tapping a card's balanceCard area reports that
 * token to the SelectTokenListener and then dismisses the sheet, and show builds the sheet with
 * the list and listener and attaches it under a fixed tag.
 */
package online.landanor.app.ui.investments.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import online.landanor.app.R
import online.landanor.app.business.manager.SwapManager
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.databinding.BottomSheetSelectPoolBinding
import online.landanor.app.ui.base.BaseBottomSheet
import org.koin.android.ext.android.inject

class PickPoolBottomSheet(val tokens: ArrayList<Token>, val listener: PickPoolBottomSheet.SelectTokenListener) :
    BaseBottomSheet() {

    override fun getLayoutResId() = R.layout.bottom_sheet_select_pool

    private val swapManager: SwapManager by inject()

    /**
     * Receives the token behind the tapped card, and the sheet dismisses itself right after the
     * call.
     */
    interface SelectTokenListener {
        fun onTokenSelected(item: Token)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<BottomSheetSelectPoolBinding>(view)!!.apply {
            // An empty list leaves the container empty, so the sheet offers nothing to pick.
            for (token in tokens) {
                // The card is inflated without a parent, so its root's layout params from XML are
                // not applied, and addView gives it the container's defaults.
                val tokenCard = layoutInflater.inflate(R.layout.item_token_investment_card, null)
                val layout = tokenCard.findViewById<LinearLayout>(R.id.balanceCard)
                val tokenImage = tokenCard.findViewById<ImageView>(R.id.ivTokenImage)
                val tokenSymbol = tokenCard.findViewById<TextView>(R.id.tvTokenSymbol)
                val tokenPrice = tokenCard.findViewById<TextView>(R.id.tvTokenPrice)
                val tokenAmountInUSD = tokenCard.findViewById<TextView>(R.id.tvTokenAmountInUSD)
                val tokenAmount = tokenCard.findViewById<TextView>(R.id.tvTokenAmount)
                token.loadTokenIconToImageView(tokenImage)
                tokenSymbol.text = token.symbol
                // The price view shows SwapManager's description text for the symbol, not a price
                // computed here.
                tokenPrice.text = swapManager.getLiquidTokenDescription(token.symbol)
                tokenAmount.text = token.amount()
                tokenAmountInUSD.text = token.getAmountInUserCurrency()
                // Only the balanceCard layout takes the tap, not the whole inflated card.
                layout.setOnClickListener {
                    listener.onTokenSelected(token)
                    dismiss()
                }
                containerTokens.addView(tokenCard)
            }
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            tokens: ArrayList<Token>,
            listener: SelectTokenListener
        ) =
            PickPoolBottomSheet(tokens, listener).show(
                fragmentManager,
                "PickPoolBottomSheet"
            )
    }
}
