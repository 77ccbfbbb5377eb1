/*
 * Clips its children to a rounded rectangle with a 12 dp corner radius. It gives the view an
 * outline and turns on clipToOutline. The outline takes the view's width and height each time it
 * is asked for, so it follows the current size.
 */
package online.landanor.app.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/**
 * A container whose content is clipped to a rounded rectangle.
 */
class RoundRectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val cornerRadius = 12 * resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true
    }
}
