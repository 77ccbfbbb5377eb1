/*
 * Shows a text action with a colour-resource background and a text colour read from
 * PayCashOutlinedButton attributes, optionally with a start icon. The colour ids are stored, so
 * isViewEnabled can swap in marble and pebble when disabled and restore the stored colours when
 * enabled again.
 */
package online.landanor.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import online.landanor.app.R

class PayCashOutlinedButton(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    @ColorRes
    private var outlinedColor = R.color.input_text
    @ColorRes
    private var textColor = R.color.forest

    private val tvActionText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_button_outlined, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayCashOutlinedButton, 0, 0)

        tvActionText = findViewById(R.id.tv_action_text)

        // Index 3 is the label, index 1 the background colour, index 2 the text colour and index 0
        // an optional icon.
        tvActionText.text = typedArray.getText(3)

        setOutlinedColor(typedArray.getResourceId(1, R.color.forest))
        setTextColor(typedArray.getResourceId(2, R.color.input_text))
        tvActionText.setBackgroundResource(outlinedColor)
        tvActionText.setTextColor(context.getColor(textColor))

        // -1 marks a missing icon; otherwise the icon is placed on the left with no other compound
        // drawables.
        val icon = typedArray.getResourceId(0, -1)

        if (icon != -1) {
            tvActionText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
        }



        typedArray.recycle()
    }

    var isViewEnabled: Boolean = true
        set(value) {
            field = value
            this.setEnabled(value)
            tvActionText.setEnabled(value)
            // Disabling never overwrites outlinedColor or textColor, so re-enabling brings back
            // the configured colours.
            val color = if (value) outlinedColor else R.color.marble
            val textCol = if (value) textColor else R.color.pebble

            tvActionText.setBackgroundResource(color)
            tvActionText.setTextColor(context.getColor(textCol))
        }

    private fun setOutlinedColor(@ColorRes value: Int) {
        outlinedColor = value
        tvActionText.setBackgroundResource(value)
    }

    private fun setTextColor(@ColorRes value: Int) {
        textColor = value
        tvActionText.setTextColor(context.getColor(value))
    }

    fun setTitle(title: String) {
        tvActionText.text = title
    }

    /**
     * Updates the stored background colour and applies it at once, leaving the text colour
     * unchanged.
     */
    fun setColor(@ColorRes colorResId: Int) {
        setOutlinedColor(colorResId)

    }

}
