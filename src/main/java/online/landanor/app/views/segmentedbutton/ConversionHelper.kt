package online.landanor.app.views.segmentedbutton

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object ConversionHelper {

    /** A null context falls back to the system display metrics. */
    fun dpToPx(context: Context?, dp: Float): Int {
        val metrics = context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics).toInt()
    }
}
