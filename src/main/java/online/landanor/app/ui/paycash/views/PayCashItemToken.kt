/*
 * Shows one token as a row inside a FrameLayout: the constructor inflates item_p2p_token into
 * itself, and configureView then fills the token image, symbol, region text, deal badge and check
 * mark from a symbol, a deal count and a selection flag. configureView looks its views up again on
 * each call, so it can be called more than once on the same row.
 */
package online.landanor.app.ui.paycash.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import online.landanor.app.R
import online.landanor.app.extension.getImageResource
import online.landanor.app.extension.getStringResource
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.visible
import online.landanor.app.util.getResourceString

class PayCashItemToken(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.item_p2p_token, this, true)
    }

    fun configureView(symbol: String, dealCount: Int, isSelected: Boolean) {
        val ctx = context
        val tokenImageId = symbol.getImageResource(ctx, "token_")
        val ivTokenImage = findViewById<ImageView>(R.id.iv_token_image)
        val tvTokenSymbol = findViewById<TextView>(R.id.tv_token_symbol)
        val tvTokenRegion = findViewById<TextView>(R.id.tv_token_region)
        val tvBadge = findViewById<TextView>(R.id.tv_badge)
        val ivRight = findViewById<ImageView>(R.id.iv_right)
        val llBalanceCard = findViewById<ConstraintLayout>(R.id.balanceCard)

        ivTokenImage.setImageResource(tokenImageId)

        tvTokenSymbol.text = symbol
        tvTokenRegion.visible()
        // The region text comes from a string resource found from the symbol and the token_
        // prefix, the same prefix used to pick the image above.
        val language = getResourceString(symbol.getStringResource("token_"))
        tvTokenRegion.text = language
        tvTokenRegion.hideIfValueNull(language)
        // The condition is true only for an unselected row with at least one deal: 3 deals
        // unselected gives true, while 3 deals selected or 0 deals gives false.
        tvBadge.hideIfValueFalse(!isSelected && dealCount > 0)
        tvBadge.text = dealCount.toString()
        ivRight.setImageResource(R.drawable.ic_checked_true)
        ivRight.hideIfValueFalse(isSelected)

        llBalanceCard.setBackgroundResource(R.drawable.shape_balance_card_background_white)
    }
}
