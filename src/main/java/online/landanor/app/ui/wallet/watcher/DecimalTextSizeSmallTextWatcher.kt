/*
 * Shrinks the characters after the first separator in edited text by attaching an AbsoluteSizeSpan
 * in sp. Each edit removes the previous span before adding a new one, so at most one such span
 * exists.
 */
package online.landanor.app.ui.wallet.watcher

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan

class DecimalTextSizeSmallTextWatcher (
    private val fractionSizeSp: Int = 12,
    private val separators: CharArray = charArrayOf('.')
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(
        s: Editable
    ) {
        s.getSpans(0, s.length, FractionSpan::class.java).forEach { s.removeSpan(it) }

        val idx: Int = s.indexOfAny(separators)
        // There is no span when no separator is found (-1) or the separator is the last character.
        // For example, "12." gets none, while "12.5" is spanned from index 3 to 4.
        if (idx in 0 until s.length - 1) {
            // span starts right after the separator
            val start = idx + 1
            s.setSpan(
                FractionSpan(fractionSizeSp),
                start,
                s.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Because the subclass is private, the cleanup step removes only the spans this watcher added
     * and leaves other AbsoluteSizeSpans alone.
     */
    private class FractionSpan(sizeSp: Int) : AbsoluteSizeSpan(sizeSp, true)
}
