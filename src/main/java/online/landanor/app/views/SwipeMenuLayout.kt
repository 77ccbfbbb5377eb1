/*
 * Lays out the content at the layout's full width, with the menu views in a row after it, past the
 * right edge. It reveals the menus by scrolling the whole layout horizontally.
 * onInterceptTouchEvent takes over a gesture once it moves more across than down and beyond the
 * touch slop. onTouchEvent then scrolls with the finger, kept between zero and the menu width, and
 * on release snaps fully open or fully closed.
 */
package online.landanor.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * A row whose first child is the content; the other children are the menu, laid out to its right
 * and revealed by swiping the row to the left. Released past half the menu it stays open.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    /**
     * Sums the measured widths of every child after the first. With only a content child this is
     * 0, so a swipe cannot scroll at all.
     */
    private val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    /**
     * Closes the menu.
     */
    fun resetStatus() {
        scrollTo(0, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val content = getChildAt(0)
        // The content is measured first because each menu's height is forced to the content's
        // measured height.
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val height = content.measuredHeight
        for (i in 1 until childCount) {
            val menu = getChildAt(i)
            menu.measure(
                getChildMeasureSpec(widthMeasureSpec, 0, menu.layoutParams.width),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(resolveSize(content.measuredWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)
            // The content takes the full width, so the menus start just past the right edge and
            // come into view only as scrollX grows.
            val width = if (i == 0) r - l else child.measuredWidth
            child.layout(left, 0, left + width, b - t)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = abs(ev.x - downX)
                if (dx > touchSlop && dx > abs(ev.y - downY)) {
                    dragging = true
                    // Stops a scrolling parent, such as a list, from taking over the rest of this
                    // horizontal drag.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                // A finger moving left leaves lastX above event.x, which raises scrollX. For
                // example, scrollX 30, lastX 200 and x 180 give 50, which is then capped at
                // menuWidth.
                scrollTo((scrollX + (lastX - event.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // With a 160 px menu the midpoint is 80. A release at scrollX 81 opens the menu
                // fully, and a release at 80 closes it.
                scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
                dragging = false
            }
        }
        return true
    }
}
