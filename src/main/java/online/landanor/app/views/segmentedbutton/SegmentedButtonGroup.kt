/*
 * Arranges its children in a horizontal row and marks the child at position as selected, with a
 * rounded accent-coloured rectangle drawn behind it. Each added child gets a click listener that
 * calls setPosition with animation. setPosition updates every child's selected flag, moves the
 * indicator and notifies the listener. The indicator's left edge lives in indicatorLeft: onLayout
 * resets it, the animator interpolates it, and onDraw takes the width and vertical bounds from the
 * selected child.
 */
package online.landanor.app.views.segmentedbutton

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

/**
 * A row of SegmentedButtons of which one is chosen; a rounded indicator sits behind it. Choosing
 * another one, by a tap or by setPosition, tells the position-changed listener.
 */
class SegmentedButtonGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var position = 0
        private set

    private var onPositionChanged: ((Int) -> Unit)? = null
    private var indicatorLeft = 0f
    private var animator: ValueAnimator? = null
    private val indicatorRect = RectF()
    private val radius = ConversionHelper.dpToPx(context, 8f).toFloat()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val value = TypedValue()
        // Uses a fixed blue when the theme does not resolve colorAccent.
        color = if (context.theme.resolveAttribute(android.R.attr.colorAccent, value, true)) value.data
        else 0xFF1E88E5.toInt()
    }

    init {
        orientation = HORIZONTAL
        // A LinearLayout skips onDraw by default, and the indicator is drawn in onDraw.
        setWillNotDraw(false)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        val index = indexOfChild(child)
        child.isSelected = index == position
        // The index is looked up when the click happens rather than captured here. It therefore
        // stays correct if children are added or removed earlier in the row.
        child.setOnClickListener { setPosition(indexOfChild(it), true) }
    }

    fun setOnPositionChangedListener(listener: (Int) -> Unit) {
        onPositionChanged = listener
    }

    @JvmOverloads
    fun setPosition(position: Int, animate: Boolean = false) {
        // Positions out of range and the current position are ignored. Tapping the selected
        // segment again does not call the listener.
        if (position < 0 || position >= childCount || position == this.position) return
        this.position = position
        for (i in 0 until childCount) getChildAt(i).isSelected = i == position
        moveIndicator(animate)
        onPositionChanged?.invoke(position)
    }

    private fun moveIndicator(animate: Boolean) {
        animator?.cancel()
        val target = getChildAt(position)?.left?.toFloat() ?: return
        // With width 0 the group has not been laid out, so there is nowhere to slide from. The
        // indicator jumps instead, and onLayout sets it again once children have positions.
        if (!animate || width == 0) {
            indicatorLeft = target
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(indicatorLeft, target).apply {
            addUpdateListener {
                indicatorLeft = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Skipped while the animator runs, so a relayout mid-slide does not snap the indicator to
        // its end point.
        if (animator?.isRunning != true) indicatorLeft = getChildAt(position)?.left?.toFloat() ?: 0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val selected = getChildAt(position) ?: return
        indicatorRect.set(indicatorLeft, selected.top.toFloat(), indicatorLeft + selected.width, selected.bottom.toFloat())
        canvas.drawRoundRect(indicatorRect, radius, radius, indicatorPaint)
    }
}
