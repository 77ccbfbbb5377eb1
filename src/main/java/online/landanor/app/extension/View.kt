package online.landanor.app.extension

import android.app.Activity
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Null counts as false, so the view is gone.
 */
fun View.hideIfValueFalse(value: Boolean?) {
    visibility = if (value == true) View.VISIBLE else View.GONE
}

fun View.hideIfValueNull(value: Any?) {
    visibility = if (value == null) View.GONE else View.VISIBLE
}

fun View.invisibleIfValueFalse(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.INVISIBLE
}

/**
 * Shows this view and hides the other one: `a swapVisibility b` leaves only a on screen.
 */
infix fun View.swapVisibility(other: View) {
    visible()
    other.gone()
}

/**
 * Only the margins given change; the others keep their values.
 */
fun View.setMargins(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    updateLayoutParams<ViewGroup.MarginLayoutParams> {
        start?.let { marginStart = it }
        top?.let { topMargin = it }
        end?.let { marginEnd = it }
        bottom?.let { bottomMargin = it }
    }
}

/**
 * Moves one side of this view from one target to another inside root, e.g. a chat bubble from the
 * start of the parent to its end.
 */
fun View.changeConstraint(
    root: ConstraintLayout,
    constraintToClear: Int,
    constraintToSet: Int,
    margin: Int,
    targetSide: Int,
    animate: Boolean
) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(root)
    constraintSet.clear(id, constraintToClear)
    constraintSet.connect(id, constraintToSet, ConstraintSet.PARENT_ID, targetSide, margin)
    if (animate) TransitionManager.beginDelayedTransition(root)
    constraintSet.applyTo(root)
}

/**
 * Grows the view from zero to its measured height, then leaves it at wrap_content.
 */
fun View.expand() {
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val targetHeight = measuredHeight
    layoutParams.height = 1
    visible()
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT
            else (targetHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds() = true
    }
    animation.duration = (targetHeight / resources.displayMetrics.density).toLong()
    startAnimation(animation)
}

/**
 * Shrinks the view to zero height and leaves it gone.
 */
fun View.collapse() {
    val initialHeight = measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                gone()
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds() = true
    }
    animation.duration = (initialHeight / resources.displayMetrics.density).toLong()
    startAnimation(animation)
}

fun View.tagToString(): String = tag?.toString() ?: ""

/**
 * Fires once the view has been held down for VERY_LONG_CLICK_MS; lifting the finger earlier
 * cancels it. Normal clicks and long clicks of the view still work.
 */
fun View.setOnVeryLongClickListener(listener: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    val callback = Runnable { listener() }
    setOnTouchListener { _, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> handler.postDelayed(callback, VERY_LONG_CLICK_MS)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.removeCallbacks(callback)
        }
        false
    }
}

private const val VERY_LONG_CLICK_MS = 3000L

fun SwipeRefreshLayout.stopRefreshing() {
    isRefreshing = false
}

/**
 * For a ScrollView or a NestedScrollView; other views are left as they are.
 */
fun ViewGroup.scrollToBottom() {
    post {
        val bottom = (getChildAt(childCount - 1)?.bottom ?: 0) + paddingBottom
        when (this) {
            is NestedScrollView -> smoothScrollTo(0, bottom - height)
            is ScrollView -> smoothScrollTo(0, bottom - height)
        }
    }
}

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * The four main buttons of a row share the screen width minus 16 dp side margins and 8 dp between
 * each pair.
 */
fun calculateMainButtonWidth(activity: Activity?): Int {
    val screenWidth = activity?.resources?.displayMetrics?.widthPixels ?: Resources.getSystem().displayMetrics.widthPixels
    return (screenWidth - 2 * 16.dp - 3 * 8.dp) / 4
}
