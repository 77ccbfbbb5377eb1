/*
 * Moves a RelativeLayout as the AppBarLayout it depends on scrolls. On each app bar change, the
 * bar's y is turned into a factor. That factor moves the child between its first y and
 * viewEndPosition, and it also scales and shifts the child's llUsdContainer. maybeInitProperties
 * fills in the start values on the callbacks and treats 0 as "not yet set", so a measured value of
 * 0 is read again on later calls.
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

class BalanceScrollBehaviour(
    private val context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout.Behavior<RelativeLayout>() {

    private var appBarFinalPosition = 0
    private var viewInitialPosition = 0f
    private var viewEndPosition = 30f
    private var balanceContainer: ViewGroup? = null
    private var viewChildInitialY = 0f
    private var viewChildFinalY = 0f
    private var viewChildInitialX = 0f
    private var viewChildFinalX = 0f

    override fun layoutDependsOn(parent: CoordinatorLayout, child: RelativeLayout, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: RelativeLayout, dependency: View): Boolean {
        maybeInitProperties(child, dependency)
        val appBarMaxScroll = appBarFinalPosition
        val appBarScroll = dependency.y
        // The factor is dependency.y / appBarFinalPosition. For example, with appBarFinalPosition
        // 300 and y -150, the factor is -0.5. It stays 0 until the height has been measured.
        val expandedPercentageFactor = if (appBarMaxScroll == 0) 0f
        else appBarScroll / appBarMaxScroll

        val heightFactor = viewEndPosition - viewInitialPosition
        // With initial 100, end 30 and factor -0.5, the position is 100 - (-70)(-0.5) = 65. At
        // factor -1 the child reaches viewEndPosition (30).
        val verticalPos = viewInitialPosition - heightFactor * expandedPercentageFactor
        child.y = verticalPos

        // The scale is 1 at factor 0, 0.75 at -0.5 and 0.5 at -1.
        val imageScale = 0.5f * expandedPercentageFactor + 1
        if (balanceContainer != null) {
            balanceContainer!!.scaleX = imageScale
        }
        if (balanceContainer != null) {
            balanceContainer!!.scaleY = imageScale
        }
        // This equals width * (1 - scale). For width 200 and scale 0.75 it is 50, so x becomes
        // initialX - 25.
        val finalWidthDisplacement = viewChildFinalX - viewChildFinalX * imageScale
        val finalHeightDisplacement = viewChildFinalY - viewChildInitialY
        val widthDisplacement = finalWidthDisplacement
        // finalY is initialY / 5. For initialY 50 at factor -1, the displacement is (10 - 50)(-1)
        // = 40, so y reaches 10.
        val heightDisplacement = finalHeightDisplacement * expandedPercentageFactor
        if (balanceContainer != null) {
            balanceContainer!!.x = viewChildInitialX - widthDisplacement * 0.5f
        }
        if (balanceContainer != null) {
            balanceContainer!!.y = viewChildInitialY - heightDisplacement
        }
        return true
    }

    private fun maybeInitProperties(child: RelativeLayout, dependency: View) {
        if (appBarFinalPosition == 0) {
            // The value is truncated: a height of 351 gives 300.
            appBarFinalPosition = (dependency.height / 1.17).toInt()
        }
        if (viewInitialPosition == 0f) {
            viewInitialPosition = child.y
        }
        if (balanceContainer == null) {
            // The child must contain llUsdContainer, because the !! reads below depend on it.
            balanceContainer = child.findViewById<View>(R.id.llUsdContainer) as ViewGroup?
            if (viewChildInitialY == 0f) {
                viewChildInitialY = balanceContainer!!.y
                viewChildFinalY = viewChildInitialY / 5
            }
            if (viewChildInitialX == 0f) {
                viewChildInitialX = balanceContainer!!.x
            }
        }
        // The width is read again on every callback, unlike the positions, which are captured only
        // once.
        viewChildFinalX = balanceContainer!!.width.toFloat()
    }
}
