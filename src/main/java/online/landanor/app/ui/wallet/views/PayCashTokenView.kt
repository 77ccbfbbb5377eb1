/*
 * Renders one token row from the item_token layout, either as a plain token line or as a
 * selectable dialog entry. configureTokenDialogView reuses configureTokenView for the shared
 * fields, then adjusts the right-hand icon for the selection state. Views are not held in fields;
 * each call looks them up again in the inflated layout.
 */
package online.landanor.app.ui.wallet.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import online.landanor.app.R
import online.landanor.app.business.manager.HostManager
import online.landanor.app.data.remote.model.wallet.token.Token
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.setDecimalText

class PayCashTokenView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_token, this, true)
    }

    fun configureTokenDialogView(token: Token, isSelected: Boolean) {
        configureTokenView(token)
        // This runs after configureTokenView, which was called with the default hasAction. The
        // visibility set here from isSelected is therefore the one that remains on iv_right.
        val ivRight = findViewById<ImageView>(R.id.iv_right)
        ivRight.setImageResource(R.drawable.ic_checked_true)

        ivRight.hideIfValueFalse(isSelected)
    }

    fun configureTokenView(token: Token, hasAction: Boolean = true) {
        val ivRight = findViewById<ImageView>(R.id.iv_right)

        // Every view is found again on each call, so configuring the same row repeatedly always
        // writes into the one inflated layout.
        val ivTokenImage = findViewById<ImageView>(R.id.iv_token_image)
        val tvTokenSymbol = findViewById<TextView>(R.id.tv_token_symbol)
        val tvTokenDescription = findViewById<TextView>(R.id.tv_token_description)
        val tvTokenBalance = findViewById<TextView>(R.id.tv_token_balance)
        val balanceCard = findViewById<ConstraintLayout>(R.id.balanceCard)


        token.loadTokenIconToImageView(ivTokenImage)
        tvTokenSymbol.text = token.symbol
        // When the token supplies no description string, the contract's name from HostManager is
        // shown instead.
        tvTokenDescription.text =
            token.getTokenStringDescription() ?: HostManager.getContractName(token.contract)
        tvTokenBalance.setDecimalText(token.amount(), 16)

        ivRight.hideIfValueFalse(hasAction)
        balanceCard.setBackgroundResource(R.drawable.shape_balance_card_background_white)
    }
}
