/*
 * Moves and scales a RelativeLayout in step with a sibling AppBarLayout inside a
 * CoordinatorLayout. layoutDependsOn makes the coordinator call onDependentViewChanged on every
 * app bar change. maybeInitProperties captures the starting positions lazily on the first call,
 * and each call derives a ratio from the app bar's y and height to place the child and to scale
 * and shift its llUsdContainer view.
 */
package online.landanor.app.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import online.landanor.app.R

class InvestmentsBalanceScrollBehaviour(private val context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<RelativeLayout>() {
    private var viewInitialPosition = 0f
    private var viewEndPosition = 12f
    private var balanceContainer: ViewGroup? = null
    private var viewChildInitialY = 0f
    private var viewChildFinalY = 0f

    override fun layoutDependsOn(parent: CoordinatorLayout, child: RelativeLayout, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: RelativeLayout, dependency: View): Boolean {
        maybeInitProperties(child, dependency)
        // Example: app bar height 447 gives maxScroll 300; y at -150 gives percentage -0.5, so the
        // scale is 1 + 0.5 × -0.5 = 0.75. The guard keeps the division from running when maxScroll
        // is zero.
        val maxScroll = dependency.height - 147
        val percentage = if (maxScroll != 0) dependency.y / maxScroll else 0f
        val newYPosition = viewInitialPosition - ((viewEndPosition - viewInitialPosition) * percentage)
        child.y = newYPosition
        val newChildScale = 1f + (0.5f * percentage)
        balanceContainer?.scaleX = newChildScale
        balanceContainer?.scaleY = newChildScale

        val newChildPosition = viewChildInitialY - ((viewChildFinalY - viewChildInitialY) * percentage)
        balanceContainer?.y = newChildPosition
        return true
    }

    private fun maybeInitProperties(child: RelativeLayout, dependency: View) {
        // 0f doubles as "not yet captured", so a child that really sits at y 0 is re-read on each
        // call.
        if (viewInitialPosition == 0f) {
            viewInitialPosition = child.y
        }
        if (balanceContainer == null) {
            balanceContainer = child.findViewById(R.id.llUsdContainer)
            if (viewChildInitialY == 0f) {
                viewChildInitialY = balanceContainer!!.y
                // The target y is a fifth of the starting y, e.g. 100 becomes 20.
                viewChildFinalY = viewChildInitialY / 5f
            }
        }
    }
}
