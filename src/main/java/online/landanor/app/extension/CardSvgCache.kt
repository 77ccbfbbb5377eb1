package online.landanor.app.extension

import android.view.View
import android.widget.ImageView
import online.landanor.app.data.remote.model.fiat.CardType
import online.landanor.app.data.repository.SecurityRepository
import org.koin.java.KoinJavaComponent

/**
 * Renders the small image of every saved card type into RenderCache, so the card block shows at
 * once. A document that does not parse is skipped.
 */
fun renderAllSmallSvgToCache(imageView: ImageView) {
    val securityRepository: SecurityRepository by KoinJavaComponent.inject(SecurityRepository::class.java)
    val cardTypes: List<CardType>? = securityRepository.getCardTypes()
    imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    cardTypes.orEmpty().mapNotNull { it.paycashCardSmall }.forEach { svg ->
        if (!RenderCache.smallRendersCard.containsKey(svg)) {
            invokeOrNullOrThrowInDebug { renderSvg(svg) }?.let { RenderCache.smallRendersCard[svg] = it }
        }
    }
}
