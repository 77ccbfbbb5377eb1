// Stand-in for EasyFlipView (not served): a FrameLayout with a front child and a back child (the
// first and second child) that turns over with a rotation around the Y axis.
package com.wajahatkarim3.easyflipview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class EasyFlipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var isBackSide = false
        private set

    private var fromRight = true

    fun setFlipTypeFromRight() {
        fromRight = true
    }

    fun setFlipTypeFromLeft() {
        fromRight = false
    }

    fun flipTheView() {
        if (childCount < 2) return
        val sign = if (fromRight) 1f else -1f
        isBackSide = !isBackSide
        animate().rotationY(90f * sign).setDuration(150).withEndAction {
            showSide()
            rotationY = -90f * sign
            animate().rotationY(0f).setDuration(150).start()
        }.start()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        showSide()
    }

    private fun showSide() {
        if (childCount < 2) return
        getChildAt(0).visibility = if (isBackSide) View.GONE else View.VISIBLE
        getChildAt(1).visibility = if (isBackSide) View.VISIBLE else View.GONE
    }
}
