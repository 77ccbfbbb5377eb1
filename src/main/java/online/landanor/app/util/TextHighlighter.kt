/*
 * Colours query matches in a set of TextViews. The chainable setters and addTarget collect the
 * colours and the targets. highlight then asks the Matcher for ranges in each target's current
 * text, and rebuilds that text as a SpannableString with a foreground span, a background span or
 * both for each range. Every call starts again from plain text, so spans from an earlier query are
 * dropped.
 */
package online.landanor.app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Colours every match of a query inside the text of its target views.
 */
class TextHighlighter {

    /**
     * The ranges of text that match the query.
     */
    fun interface Matcher {
        fun find(text: String, query: String): List<IntRange>
    }

    @ColorInt
    private var foregroundColor: Int? = null

    @ColorInt
    private var backgroundColor: Int? = null

    private val targets = mutableListOf<TextView>()

    fun setForegroundColor(@ColorInt color: Int): TextHighlighter {
        foregroundColor = color
        return this
    }

    fun setBackgroundColor(@ColorInt color: Int): TextHighlighter {
        backgroundColor = color
        return this
    }

    fun addTarget(textView: TextView): TextHighlighter {
        targets.add(textView)
        return this
    }

    /**
     * An empty query leaves the text plain.
     */
    fun highlight(query: String, matcher: Matcher) {
        targets.forEach { target ->
            val text = target.text.toString()
            val spannable = SpannableString(text)
            if (query.isNotEmpty()) {
                matcher.find(text, query).forEach { range ->
                    foregroundColor?.let {
                        // IntRange is inclusive but setSpan's end is exclusive, hence last + 1:
                        // the range 0..2 becomes start 0, end 3.
                        spannable.setSpan(ForegroundColorSpan(it), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    backgroundColor?.let {
                        spannable.setSpan(BackgroundColorSpan(it), range.first, range.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            target.text = spannable
        }
    }

    companion object {
        /**
         * Every occurrence, ignoring case: "ali" in "Alice and Ali" gives 0..2 and 10..12.
         */
        val BASE_MATCHER = Matcher { text, query ->
            val ranges = mutableListOf<IntRange>()
            var index = text.indexOf(query, ignoreCase = true)
            // indexOf finds an empty query at index 0 and would never advance, so the emptiness
            // check keeps that case from looping.
            while (query.isNotEmpty() && index >= 0) {
                ranges.add(index until index + query.length)
                // The search resumes after the whole match, so overlapping matches are skipped:
                // "aa" in "aaa" gives only 0..1.
                index = text.indexOf(query, index + query.length, ignoreCase = true)
            }
            ranges
        }
    }
}
