/*
 * Amount input field whose right icon switches between a "max" action and a "clear text" action.
 * The current icon is kept in currentResId and also decides what a click does. A custom watcher
 * replaces the inherited defaultTextWatcher, and disableMax puts the default watcher back and
 * shows only the clear behaviour.
 */
package online.landanor.app.ui.paycash.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import online.landanor.app.R
import online.landanor.app.extension.gone
import online.landanor.app.extension.hideIfValueFalse
import online.landanor.app.extension.invisible
import online.landanor.app.extension.visible
import online.landanor.app.views.InputLayout

class PayCashAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : InputLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Both the icon shown and the mode flag read by the click handler in configureMax, so every
     * icon change must go through setImageResource.
     */
    var currentResId: Int = R.drawable.ic_cleartext_icon

    lateinit var customTextWatcher: TextWatcher

    init {
        ivClearText.visible()
        setImageResource(R.drawable.ic_text_max)

        // Without focus the icon offers "max"; with focus it offers "clear".
        etInput.setOnFocusChangeListener { _, hasFocus ->
            setImageResource(if (!hasFocus) R.drawable.ic_text_max else R.drawable.ic_cleartext_icon)
        }

        // Swapped out so this view's own watcher controls the icon and hint instead of the
        // inherited one.
        etInput.removeTextChangedListener(defaultTextWatcher)
        customTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Empty text shows the max icon and hides the hint. Otherwise the clear icon is shown,
            // but only while the field has focus, so text set without focus keeps the max icon.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isEmpty()) {
                    setImageResource(R.drawable.ic_text_max)
                    tvHint.invisible()
                } else {
                    if (etInput.hasFocus())
                        setImageResource(R.drawable.ic_cleartext_icon)

                    tvHint.visible()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        }
        etInput.addTextChangedListener(customTextWatcher)
    }

    fun setImageResource(@DrawableRes imageResId: Int) {
        currentResId = imageResId
        ivClearText.setImageResource(imageResId)
    }

    fun configureMax(onMaxClicked: () -> Unit) {
        ivClearText.setOnClickListener {
            // For example, while the field has focus and contains text, the icon is the clear
            // icon, so a tap empties the field; otherwise it calls onMaxClicked.
            if (currentResId == R.drawable.ic_cleartext_icon) {
                etInput.text?.clear()
            } else {
                onMaxClicked.invoke()
            }
        }
    }

    override fun enable(isEnabled: Boolean) {
        super.enable(isEnabled)
        ivClearText.hideIfValueFalse(isEnabled)
    }

    /**
     * Reverses the setup in init, so it is meant to be called once to turn the view into a plain
     * clearable field.
     */
    fun disableMax() {
        etInput.addTextChangedListener(defaultTextWatcher)
        etInput.removeTextChangedListener(customTextWatcher)
        ivClearText.gone()
        setImageResource(R.drawable.ic_cleartext_icon)
        // Replaces the focus listener from init, so the max icon no longer comes back when focus
        // is lost.
        etInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus)
                ivClearText.invisible()
            else if (!etInput.text.isNullOrEmpty())
                ivClearText.visible()
        }
    }
}
