package online.landanor.app.ui.base.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Used to easily apply custom fonts to spannable text.
 *
 * @param family The Typeface family to be set.
 * @param newType The custom Typeface to be used.
 */
class PayCashTypefaceSpan(family: String?, private val newType: Typeface) : TypefaceSpan(family) {
    companion object {
        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old = paint.typeface
            oldStyle = old?.style ?: 0

            // These are style bits the current paint has that the new typeface lacks. For example,
            // old BOLD_ITALIC (3) with a BOLD (1) typeface gives 3 and ~1 = 2, so only italic is
            // faked.
            val fake = oldStyle and tf.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants glyphs to the right to imitate italic.
                paint.textSkewX = -0.25f
            }
            paint.typeface = tf
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    /**
     * Measuring uses the same typeface as drawing, so measured widths match what is drawn.
     */
    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
