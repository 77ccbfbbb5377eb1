/*
 * Binds a token card layout and fills it from a Token. The init block inflates item_token_card
 * into this frame and looks up its child views once. configureTokenView and configureEmptyView
 * then write into those cached views. onAction attaches a click callback to the card's background
 * container, separately from the content setup.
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
import online.landanor.app.data.remote.model.wallet.token.Token

class PayCashTokenCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val tvTokenSymbol: TextView
    private val tvTokenPrice: TextView
    private val tvTokenAmount: TextView
    private val tvTokenAmountInUSD: TextView
    private val balanceCard: ConstraintLayout
    private val ivTokenImage: ImageView

    init {
        // Inflating with attachToRoot true must happen before the lookups below, because
        // findViewById searches this frame's children.
        LayoutInflater.from(context).inflate(R.layout.item_token_card, this, true)

        tvTokenSymbol = findViewById(R.id.tvTokenSymbol)
        tvTokenPrice = findViewById(R.id.tvTokenPrice)
        tvTokenAmount = findViewById(R.id.tvTokenAmount)
        tvTokenAmountInUSD = findViewById(R.id.tvTokenAmountInUSD)

        balanceCard = findViewById(R.id.balanceCard)

        ivTokenImage = findViewById(R.id.ivTokenImage)
    }

    fun configureTokenView(token: Token, hasAction: Boolean = true) {
        token.loadTokenIconToImageView(ivTokenImage)
        tvTokenSymbol.text = token.symbol
        tvTokenPrice.text = token.getFormattedPrice()
        tvTokenAmount.text = token.amount()
        tvTokenAmountInUSD.text = token.formattedAmountInUSD
        balanceCard.setBackgroundResource(R.drawable.shape_balance_card_background_white)

    }

    /**
     * Only the icon and symbol change here; the price, amount and USD texts keep whatever an
     * earlier configureTokenView call set.
     */
    fun configureEmptyView() {
        ivTokenImage.setImageResource(R.drawable.ic_token_placeholder)
        tvTokenSymbol.text = context.getString(R.string.choose_token)
    }

    /**
     * Each call replaces the card's previous click listener, so only the latest callback runs.
     */
    fun onAction(doOnButtonPressed: () -> Unit) {
        balanceCard.setOnClickListener { doOnButtonPressed.invoke() }
    }

    fun lock() {
    }
}
