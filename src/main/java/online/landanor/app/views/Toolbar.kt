/*
 * A FrameLayout that inflates the toolbar layout into itself and shows an optional title between
 * optional left and right image buttons. configureView must run first, because it looks up the
 * three child views and stores them in the lateinit fields. Calling addRightButton,
 * hideRightButtonIfValueNull or visibleRightButton before that throws
 * UninitializedPropertyAccessException.
 */
package online.landanor.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import online.landanor.app.R
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.hideIfValueNull
import online.landanor.app.extension.visible

class Toolbar(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private lateinit var toolbarLeftButton: ImageView

    private lateinit var toolbarRightButton: ImageView

    private lateinit var toolbarTitle: TextView

    init {
        // Attaching to this view makes the inflated children its descendants, so findViewById in
        // configureView can find them.
        LayoutInflater.from(context).inflate(R.layout.toolbar, this, true)
    }

    fun configureView(
        title: String?, @DrawableRes leftButtonRes: Int? = null,
        @DrawableRes rightButtonRes: Int? = null,
        onClickedLeftButton: (() -> Unit)? = null,
        onClickedRightButton: (() -> Unit)? = null
    ) {
        // Passed to hideIfValueNull on the toolbar itself, not on the title view.
        hideIfValueNull(title)

        toolbarLeftButton = findViewById(R.id.toolbar_left_button)
        toolbarRightButton = findViewById(R.id.toolbar_right_button)
        toolbarTitle = findViewById(R.id.toolbar_title)

        toolbarTitle.text = title

        // Each button is set to visible or gone on every call, so calling configureView again
        // resets whatever an earlier call left.
        if (leftButtonRes != null) {
            toolbarLeftButton.visible()
            toolbarLeftButton.setImageDrawable(context.getDrawable(leftButtonRes))
        } else toolbarLeftButton.gone()

        if (rightButtonRes != null) {
            toolbarRightButton.visible()
            toolbarRightButton.setImageDrawable(context.getDrawable(rightButtonRes))
        } else toolbarRightButton.gone()

        // Listeners are set even when the callback is null, in which case a tap does nothing.
        toolbarLeftButton.setOnClickListener {
            onClickedLeftButton?.invoke()
        }

        toolbarRightButton.setOnClickListener {
            onClickedRightButton?.invoke()
        }
    }

    fun addRightButton(
        @DrawableRes rightButtonRes: Int,
        onClickedRightButton: () -> Unit
    ) {
        // Replaces the icon and listener that configureView set on the right button.
        toolbarRightButton.visible()
        toolbarRightButton.setImageDrawable(context.getDrawable(rightButtonRes))
        toolbarRightButton.setOnClickListener { onClickedRightButton() }
    }

    fun hideRightButtonIfValueNull(value: Any?) {
        toolbarRightButton.hideIfValueNull(value)
    }

    fun visibleRightButton(isVisible: Boolean) {
        toolbarRightButton.hideIfValueFalse(isVisible)
    }
}
