package online.landanor.app.ui.hightlight

import android.graphics.Path
import android.graphics.RectF

/**
 * The outline cut out of the dimmed background around a highlighted view. initRect receives the
 * view's bounds (with padding) in overlay coordinates; subclasses build path from rect.
 */
abstract class HighlightShape(val radius: Float = 0f) {

    var rect: RectF? = null

    val path = Path()

    open fun initRect(rectF: RectF) {
        rect = rectF
    }
}
