package online.landanor.app.ui.wallet.watcher

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText

class DecimalThousandSeparatorTextWatcher(
    private val editText: EditText,
    private val separator: Char = ' ',
    private val decimal: Char = '.',
    private val maxDecimals: Int = -1,
    private val fractionSizeSp: Int = 14                 // fraction font-size
) : TextWatcher {

    /**
     * Set while replace() runs, because replace() fires this watcher again and the nested call
     * must return at once.
     */
    private var selfChange = false
    // left-side index of a single separator deleted by a BACKSPACE press
    private var deletedSeparatorAt = -1

    /* capture deleted separators */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Only a one-character deletion of a separator counts. Any other edit resets the index to
        // -1.
        deletedSeparatorAt =
            if (!selfChange && count == 1 && after == 0 && s[start] == separator) start else -1
    }

    /* main formatting */
    override fun afterTextChanged(sEditable: Editable) {
        if (selfChange) return

        var visualBefore = sEditable.toString()
        var visualCaret  = editText.selectionEnd.coerceIn(0, visualBefore.length)

        /* back-space on a separator: also drop the char before it */
        if (deletedSeparatorAt > 0) {
            // Deleting only the separator would be undone by regrouping, so the digit before it
            // goes too. Example: "12 345" with backspace at the space gives "12345", then "1345",
            // with the caret at 1.
            visualBefore = visualBefore.removeRange(deletedSeparatorAt - 1, deletedSeparatorAt)
            visualCaret  = deletedSeparatorAt - 1
        }
        // Reset so the next edit is not treated as a separator deletion.
        deletedSeparatorAt = -1

        /* how many non-separator chars precede the caret? */
        val digitsLeft = visualBefore.take(visualCaret).count { it != separator }

        /* strip separators */
        val clean = visualBefore.filter { it != separator }

        /* build formatted text */
        val formatted = format(clean)

        // Skip replace() when nothing changed, so no extra callback round runs.
        if (formatted != sEditable.toString()) {
            selfChange = true
            sEditable.replace(0, sEditable.length, formatted)
            selfChange = false
        }

        /* re-place caret */
        var pos = 0; var seen = 0
        // Walk the formatted text until as many non-separator characters are passed as stood left
        // of the caret. Example: caret after the '4' in "12345", digitsLeft 4, "12 345", pos 5.
        while (seen < digitsLeft && pos < formatted.length) {
            if (formatted[pos] != separator) seen++
            pos++
        }
        try { editText.setSelection(pos) } catch (_: Exception) {}

        /* apply smaller font to the fractional part */

        // remove previous spans so we don't stack them on every keystroke
        sEditable.getSpans(0, sEditable.length, FractionSpan::class.java)
            .forEach { sEditable.removeSpan(it) }

        val decChar = decimal.toString().toCharArray()
        val idx = sEditable.indexOfAny(decChar)
        // A trailing decimal ("5.") gets no span.
        if (idx in 0 until sEditable.length - 1) {
            // span starts right after the decimal separator
            sEditable.setSpan(
                FractionSpan(fractionSizeSp),
                idx + 1,
                sEditable.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /* build grouped String */
    private fun format(clean: String): String {
        // The first decimal splits the text, and later decimal characters are dropped: "1.2.3"
        // becomes "1.23".
        val dotIdx = clean.indexOf(decimal)
        val intPart   = if (dotIdx >= 0) clean.substring(0, dotIdx) else clean
        var fracPart  = if (dotIdx >= 0) decimal + clean.substring(dotIdx + 1).filter { it != decimal } else ""

        // fracPart includes the decimal char, hence +1. With maxDecimals 2, ".123" becomes ".12".
        // A negative value means no limit.
        if (maxDecimals >= 0 && fracPart.length > maxDecimals + 1) fracPart = fracPart.take(maxDecimals + 1)

        // Grouping starts at 5 digits: "1234" stays, "12345" becomes "12 345". Reversing makes
        // groups count from the right.
        val groupedInt = if (intPart.length >= 5)
            intPart.reversed().chunked(3).joinToString(separator.toString()).reversed()
        else intPart

        return groupedInt + fracPart
    }

    /* custom span: scale text */
    private class FractionSpan(sizeSp: Int) : AbsoluteSizeSpan(sizeSp, true)

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
}
