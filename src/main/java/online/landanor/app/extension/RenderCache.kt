/*
 * Holds a process-wide map of rendered PictureDrawables keyed by string.
 */
package online.landanor.app.extension

import android.graphics.drawable.PictureDrawable

object RenderCache {
    val smallRendersCard = HashMap<String, PictureDrawable>()
}
