package online.landanor.app.extension

import android.content.res.ColorStateList
import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.caverock.androidsvg.SVG

fun ImageView.setTint(@ColorRes colorRes: Int) {
    setTintValue(ContextCompat.getColor(context, colorRes))
}

fun ImageView.setTintValue(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

internal fun renderSvg(svg: String): PictureDrawable = PictureDrawable(SVG.getFromString(svg).renderToPicture())

/**
 * svg is the SVG document itself. A picture is drawn in software, so the view gets a software
 * layer.
 */
fun ImageView.loadCardImageSvg(svg: String) {
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    setImageDrawable(renderSvg(svg))
}

/**
 * Like loadCardImageSvg, through RenderCache.smallRendersCard: each document is rendered once.
 */
fun ImageView.loadCardImageSmallSvg(svg: String) {
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    setImageDrawable(RenderCache.smallRendersCard.getOrPut(svg) { renderSvg(svg) })
}
