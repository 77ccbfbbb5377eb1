/*
 * Slides a view in from, or out to, the bottom of its parent without moving the view itself. Each
 * function snapshots the view into a bitmap and draws that bitmap on the parent's overlay. It then
 * animates the bitmap's vertical bounds for 200 ms after a 100 ms delay. The real view turns
 * visible at the end of the show animation and gone at the start of the hide one, so only the
 * snapshot is seen while it moves.
 */
package online.landanor.app.extension

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.View.MeasureSpec
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible

fun View.showFromBottom() {
    // A view that is already visible returns at once, so no second snapshot is added.
    if (isVisible) return
    // A parent that is null or not a ViewGroup makes this cast throw.
    val constraintLayout = (parent as ViewGroup)
    // A view that was never laid out has no size to draw. It is measured at the parent's full
    // width and at most its height, then placed flush with the parent's bottom. For example, a
    // parent 1000 high and a measured height of 200 give top 800 and bottom 1000.
    if (!this.isLaidOut) {
        measure(
            makeMeasureSpec(constraintLayout.width, MeasureSpec.EXACTLY),
            makeMeasureSpec(constraintLayout.height, MeasureSpec.AT_MOST)
        )
        layout(
            constraintLayout.left,
            constraintLayout.height - this.measuredHeight,
            constraintLayout.right,
            constraintLayout.height
        )
    }
    // The snapshot starts just below the parent, spanning parent height to parent height plus view
    // height, so it begins out of sight.
    val pictureDrawable = BitmapDrawable(context.resources, drawToBitmap())
    pictureDrawable.setBounds(
        left, constraintLayout.height, right, constraintLayout.height + height
    )
    constraintLayout.overlay.add(pictureDrawable)
    // Animates the snapshot's top from the parent's height up to the view's top, 1000 to 800 in
    // the example above. The update listener keeps the snapshot's height fixed.
    val listener = ValueAnimator.ofInt(constraintLayout.height, top).apply {
        startDelay = 100
        duration = 200L
        interpolator = AnimationUtils.loadInterpolator(
            context, android.R.interpolator.linear_out_slow_in
        )
        addUpdateListener {
            pictureDrawable.setBounds(left, it.animatedValue as Int, right, (it.animatedValue as Int) + height)
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                constraintLayout.overlay.remove(pictureDrawable)
                // The real view shows only after the snapshot is removed, taking its place at the
                // final position.
                visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
    listener.start()
}

fun View.hideToBottom() {
    if(isGone) return
    // The work is posted to run later on the UI thread, so the parent and bounds are read then
    // rather than at call time.
    post {
        val constraintLayout = (parent as ViewGroup)
        if (!this.isLaidOut) {
            measure(
                makeMeasureSpec(constraintLayout.width, MeasureSpec.EXACTLY),
                makeMeasureSpec(constraintLayout.height, MeasureSpec.AT_MOST)
            )
            layout(
                constraintLayout.left,
                constraintLayout.height - this.measuredHeight,
                constraintLayout.right,
                constraintLayout.height
            )
        }
        // The snapshot is taken and laid over the view's own bounds before the view goes GONE, so
        // the spot stays covered as the view disappears.
        val pictureDrawable = BitmapDrawable(context.resources, drawToBitmap())
        pictureDrawable.setBounds(
            left, top, right, bottom
        )
        constraintLayout.overlay.add(pictureDrawable)
        visibility = View.GONE
        // Moves the snapshot's top from the view's top down to the parent's height, for example
        // 800 to 1000, pushing it out below the parent.
        val listener = ValueAnimator.ofInt(top, constraintLayout.height).apply {
            startDelay = 100
            duration = 200L
            interpolator = AnimationUtils.loadInterpolator(
                context, android.R.interpolator.fast_out_linear_in
            )
            addUpdateListener {
                pictureDrawable.setBounds(left, it.animatedValue as Int, right, (it.animatedValue as Int) + height)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Only the snapshot is removed here, because visibility was already set to
                    // GONE before the animation.
                    constraintLayout.overlay.remove(pictureDrawable)
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        listener.start()
    }
}
