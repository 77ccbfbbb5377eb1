/*
 * Rebuilds the shape's path as a clockwise rounded rectangle with corner radii rx and ry each time
 * initRect runs and rect is non-null.
 */
package online.landanor.app.ui.hightlight

import android.graphics.Path
import android.graphics.RectF

class RectShape(private val rx: Float = 0f, private val ry: Float = 0f, radius: Float = 0f) :
    HighlightShape(radius) {

    override fun initRect(rectF: RectF) {
        super.initRect(rectF)
        rect?.let { rect ->
            path.reset()
            path.addRoundRect(rect, rx, ry, Path.Direction.CW)
        }
    }
}
