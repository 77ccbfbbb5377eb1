package online.landanor.app.extension

import android.widget.EditText
import android.widget.TextView

/**
 * HTML with the receiver in the first colour followed by secondaryText in the second, e.g.
 * "alice" and "@active"; read it with fromHtml().
 */
fun String.formatTwoColorText(firstTextColor: String, secondaryText: String, secondTextColor: String): String {
    return getColoredSpanned(firstTextColor) + secondaryText.getColoredSpanned(secondTextColor)
}

fun TextView.setTwoColorText(text: String, firstTextColor: String, secondaryText: String, secondTextColor: String) {
    this.text = text.formatTwoColorText(firstTextColor, secondaryText, secondTextColor).fromHtml()
}

/**
 * The text as a plain number: grouping spaces dropped and a decimal comma turned into a dot, so
 * "1 234,5" gives "1234.5".
 */
fun EditText.getNumberString(): String = text.toStringReplaceComma()

val EditText.numberString: String
    @JvmName("numberString") get() = getNumberString()
