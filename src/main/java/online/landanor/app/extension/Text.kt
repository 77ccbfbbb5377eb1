package online.landanor.app.extension

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import java.util.WeakHashMap

/**
 * The digits after the first '.' are drawn at fractionSizeSp: "12.345 USDT" shows "345" smaller.
 * Text without a fraction is set as it is.
 */
fun TextView.setDecimalText(text: String, fractionSizeSp: Int = 14) {
    val spannable = SpannableString(text)
    val dot = text.indexOf('.')
    if (dot >= 0) {
        var end = dot + 1
        while (end < text.length && text[end].isDigit()) end++
        if (end > dot + 1) {
            spannable.setSpan(AbsoluteSizeSpan(fractionSizeSp, true), dot + 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.text = spannable
}

private val lowWidthTextSizes = WeakHashMap<TextView, Float>()

/**
 * Sets the text and, once the view is laid out, steps the text size down (not below 8 sp) until
 * the text fits the view's width. Each call starts again from the view's first size.
 */
fun TextView.setLowWidthText(value: String) {
    val initialSize = lowWidthTextSizes.getOrPut(this) { textSize }
    setTextSize(TypedValue.COMPLEX_UNIT_PX, initialSize)
    text = value
    post {
        val available = width - compoundPaddingLeft - compoundPaddingRight
        if (available <= 0) return@post
        val minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8f, resources.displayMetrics)
        var size = initialSize
        while (paint.measureText(value) > available && size > minSize) {
            size -= 1f
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
    }
}

/**
 * A null or blank description hides the view.
 */
fun TextView.setDescription(description: String?) {
    text = description
    hideIfValueFalse(!description.isNullOrBlank())
}

/**
 * Parts between a pair of "**" become bold and lose the markers: "a **b** c" shows "a b c" with b
 * bold. An unpaired marker stays as text.
 */
fun String.toBoldSpanned(): Spanned {
    val builder = SpannableStringBuilder()
    var index = 0
    while (index < length) {
        val start = indexOf("**", index)
        val end = if (start >= 0) indexOf("**", start + 2) else -1
        if (start < 0 || end < 0) {
            builder.append(substring(index))
            break
        }
        builder.append(substring(index, start))
        val boldStart = builder.length
        builder.append(substring(start + 2, end))
        builder.setSpan(StyleSpan(Typeface.BOLD), boldStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        index = end + 2
    }
    return builder
}

fun EditText.closeKeyboardOnDone() {
    setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
        false
    }
}

/**
 * True when the layout shows no error (a description in the error slot is no error, see
 * InputLayout) and, with checkText, its field is not blank.
 */
fun TextInputLayout.isValidationSuccess(checkText: Boolean = true): Boolean {
    val hasError = error != null && tag != "description"
    return !hasError && (!checkText || !editText?.text.isNullOrBlank())
}

fun TextInputLayout.setErrorColor(@ColorRes colorRes: Int) {
    val color = ContextCompat.getColorStateList(context, colorRes)
    setErrorTextColor(color)
    setErrorIconTintList(color)
    boxStrokeErrorColor = color
}
