/*
 * Runs a step-by-step tutorial overlay on top of a root view group. Callers add HighlightParameter
 * steps and set options, then call show. show adds a full-size OverlayView to the root and, once
 * it has been laid out, shows the step at curIndex. showStep looks up each step's view in the
 * root, skips any step whose view is missing or not shown, stores the index it reaches in
 * curIndex, and passes the step to OverlayView.display, which builds the cut-out rectangle,
 * inflates and positions the tip, and redraws. Taps on the dimmed area advance through showStep,
 * and dismiss removes the overlay and the back callback and then notifies the dismiss callback.
 */
package online.landanor.app.ui.hightlight

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import online.landanor.app.R
import online.landanor.app.ui.hightlight.HighlightParameter.TutorialHints

/**
 * Dims the screen above a root view and walks through the tutorial steps: each step cuts its
 * highlighted view out of the dimmed background and shows its tip layout beside it. A tap on the
 * dimmed area goes to the next step, a tap on the tip asks for more about that step, and back (when
 * intercepted) returns to the previous step. A step whose view is not on screen is skipped.
 */
class HighlightImpl private constructor(private val root: ViewGroup, private val activity: Activity?) {

    /**
     * The window's decor view is used as root, so the overlay covers the whole window; the
     * activity is kept so back presses can be intercepted.
     */
    constructor(activity: Activity) : this(activity.window.decorView as ViewGroup, activity)

    /**
     * With no activity, interceptBackPressed has no effect, because the back callback is
     * registered only on a ComponentActivity.
     */
    constructor(view: ViewGroup) : this(view, null)

    constructor(fragment: Fragment) : this(fragment.requireActivity())

    /**
     * Steps in display order; both setters append, so calling them more than once keeps every step
     * added.
     */
    private val parameters = mutableListOf<HighlightParameter>()

    @ColorInt
    private var backgroundColor = Color.parseColor("#99000000")
    private var isHighlightEnabled = true
    private var isBackPressedIntercepted = false
    /**
     * The index of the step on screen, and the step that show starts from; show clamps it into the
     * list's range.
     */
    private var curIndex = 0
    private var hasMalinkaToken = false
    private var hasEosToken = false

    /**
     * Receives the index of each step shown and whether it was reached by moving forward.
     */
    private var showCallback: ((Int, Boolean) -> Unit)? = null
    /**
     * Called with a step's hint when that step's tip view is tapped.
     */
    private var moreCallback: ((TutorialHints) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    private var overlay: OverlayView? = null
    private var backCallback: OnBackPressedCallback? = null

    fun setBackgroundColor(@ColorInt color: Int) {
        backgroundColor = color
    }

    fun setGuideViewParameters(highlightParameters: List<HighlightParameter>) {
        parameters.addAll(highlightParameters)
    }

    fun setGuideViewParameter(block: () -> HighlightParameter) {
        parameters.add(block())
    }

    fun setOnShowCallback(callback: (Int, Boolean) -> Unit) {
        showCallback = callback
    }

    fun setOnMoreCallback(callback: (TutorialHints) -> Unit) {
        moreCallback = callback
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    /**
     * With false the background is dimmed without cut-outs.
     */
    fun enableHighlight(enable: Boolean) {
        isHighlightEnabled = enable
    }

    fun interceptBackPressed(intercept: Boolean) {
        isBackPressedIntercepted = intercept
    }

    fun setCurIndex(index: Int) {
        curIndex = index
    }

    fun setHasMalinkaToken(has: Boolean) {
        hasMalinkaToken = has
    }

    fun setHasEosToken(has: Boolean) {
        hasEosToken = has
    }

    fun show() {
        // A second show while the overlay is up, or a show with no steps, does nothing.
        if (overlay != null || parameters.isEmpty()) return
        val view = OverlayView(root.context)
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = view
        if (isBackPressedIntercepted) {
            // The callback is enabled from the start, so back presses go to it while the tutorial
            // is up; on the first step, back is consumed and nothing happens.
            backCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Moving backward skips hidden steps toward the start; if none is visible, the
                    // current step stays.
                    if (curIndex > 0) showStep(curIndex - 1, false)
                }
            }.also { callback -> (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(callback) }
        }
        // Posted so the first step runs after the overlay has its size and window position, which
        // display needs; a curIndex of 9 with 4 steps starts at step 3.
        view.post { showStep(curIndex.coerceIn(0, parameters.lastIndex), true) }
    }

    fun dismiss() {
        // A second call returns here, so the dismiss callback runs once per show.
        val view = overlay ?: return
        overlay = null
        backCallback?.remove()
        backCallback = null
        root.removeView(view)
        dismissCallback?.invoke()
    }

    /**
     * Moves in the given direction until a step whose view is on screen; past either end the
     * tutorial closes.
     */
    private fun showStep(index: Int, forward: Boolean) {
        val view = overlay ?: return
        var step = index
        // Walks one index at a time in the chosen direction: going forward from 2 when step 2's
        // view is hidden and step 3's is shown displays step 3.
        while (step in parameters.indices) {
            val target = root.findViewById<View>(parameters[step].highlightViewId)
            if (target != null && target.isShown) {
                curIndex = step
                view.display(parameters[step], target)
                showCallback?.invoke(step, forward)
                return
            }
            step += if (forward) 1 else -1
        }
        // Running past the last step forward closes the tutorial; running out backward leaves the
        // current step on screen.
        if (forward) dismiss()
    }

    @SuppressLint("ViewConstructor")
    private inner class OverlayView(context: Context) : FrameLayout(context) {

        /**
         * CLEAR erases pixels wherever the path is drawn, which leaves a transparent hole in the
         * dim colour.
         */
        private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private var shape: HighlightShape? = null
        private var tipView: View? = null

        init {
            // A FrameLayout skips onDraw by default; this enables it.
            setWillNotDraw(false)
            // The view renders into its own software layer, so CLEAR makes that layer transparent
            // and the content below shows through.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        fun display(parameter: HighlightParameter, target: View) {
            // Both locations are window coordinates, and subtracting them gives the target's
            // position inside the overlay. With the overlay at (0, 0), a target at (40, 300) sized
            // 200 by 60, and padding of 8 horizontally and 4 vertically, the rect is (32, 296,
            // 248, 364).
            val overlayLocation = IntArray(2).also { getLocationInWindow(it) }
            val targetLocation = IntArray(2).also { target.getLocationInWindow(it) }
            val left = (targetLocation[0] - overlayLocation[0]).toFloat()
            val top = (targetLocation[1] - overlayLocation[1]).toFloat()
            val rect = RectF(
                left - parameter.highlightHorizontalPadding,
                top - parameter.highlightVerticalPadding,
                left + target.width + parameter.highlightHorizontalPadding,
                top + target.height + parameter.highlightVerticalPadding
            )
            // The step's shape object is reused each time the step is shown; initRect hands it the
            // new bounds, and onDraw draws its path.
            parameter.highlightShape.initRect(rect)
            shape = parameter.highlightShape

            // Only one tip is on screen at a time: the previous step's tip is removed before the
            // new one is added.
            tipView?.let { removeView(it) }
            // Inflated with this view as parent so the layout params are applied, but not
            // attached; addView below attaches it once.
            val tip = LayoutInflater.from(context).inflate(parameter.tipsViewId, this, false)
            if (parameter.tipsViewId == R.layout.view_tutorial_popup) {
                // The tip text is found by name: hint SEND looks up the string resource
                // tutorial_send. A result of 0 means there is no such string, and the layout's own
                // text stays.
                val text = resources.getIdentifier("tutorial_" + parameter.tutorialHint.name.lowercase(), "string", context.packageName)
                if (text != 0) tip.findViewById<TextView>(R.id.tvTutorialHint).setText(text)
            }
            tip.setOnClickListener { moreCallback?.invoke(parameter.tutorialHint) }
            addView(tip)
            tipView = tip
            // Measured by hand because the tip has not been laid out yet; place needs its width
            // and height for the End and Bottom constraints. AT_MOST bounds it by the overlay's
            // size.
            tip.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            )
            place(tip, rect, parameter.marginOffset, parameter.constraints)
            invalidate()
        }

        /**
         * Applies the constraints in list order by setting translationX or translationY, so a
         * later constraint on the same axis overrides an earlier one. For example,
         * EndToEndOfHighlight with rect.right 248, a tip 100 px wide and an end margin of 16 puts
         * the tip at x = 132.
         */
        private fun place(tip: View, rect: RectF, margin: MarginOffset, constraints: List<Constraints>) {
            val tipWidth = tip.measuredWidth.toFloat()
            val tipHeight = tip.measuredHeight.toFloat()
            constraints.forEach { constraint ->
                when (constraint) {
                    Constraints.StartToParentStart -> tip.translationX = margin.start.toFloat()
                    Constraints.StartToStartOfHighlight -> tip.translationX = rect.left + margin.start
                    Constraints.StartToEndOfHighlight -> tip.translationX = rect.right + margin.start
                    Constraints.EndToEndOfHighlight -> tip.translationX = rect.right - tipWidth - margin.end
                    Constraints.EndToStartOfHighlight -> tip.translationX = rect.left - tipWidth - margin.end
                    Constraints.TopToBottomOfHighlight -> tip.translationY = rect.bottom + margin.top
                    Constraints.TopToTopOfHighlight -> tip.translationY = rect.top + margin.top
                    Constraints.BottomToTopOfHighlight -> tip.translationY = rect.top - tipHeight - margin.bottom
                    Constraints.BottomToBottomOfHighlight -> tip.translationY = rect.bottom - tipHeight - margin.bottom
                    // height here is the overlay's height, so the tip's bottom edge ends
                    // margin.bottom above the overlay's bottom.
                    Constraints.BottomToParentBottom -> tip.translationY = height - tipHeight - margin.bottom
                }
            }
        }

        override fun onDraw(canvas: Canvas) {
            // The dim colour is drawn on every frame; the hole is cleared only when highlighting
            // is enabled and a step has already been displayed.
            canvas.drawColor(backgroundColor)
            if (isHighlightEnabled) shape?.let { canvas.drawPath(it.path, clearPaint) }
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Every touch is consumed, so nothing below the overlay receives it; only the finger
            // lift advances to the next step.
            if (event.action == MotionEvent.ACTION_UP) showStep(curIndex + 1, true)
            return true
        }
    }
}
