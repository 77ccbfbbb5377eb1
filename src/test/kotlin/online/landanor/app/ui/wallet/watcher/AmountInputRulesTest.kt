/*
 * Runs the wallet's amount, percent and card text watchers, and the setDecimalText extension, on
 * real EditText and TextView views under Robolectric with a plain Application. Each case sets a
 * whole string at once, so the attached watcher rewrites it, and the test reads back what the
 * field shows. Some cases also check the AbsoluteSizeSpan left on the text, which marks the digits
 * after the point.
 */
package online.landanor.app.ui.wallet.watcher

import android.app.Application
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import online.landanor.app.extension.setDecimalText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AmountInputRulesTest {

    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * setText fires the attached TextWatcher, which may replace the text, so the value returned is
     * the watcher's rewrite, not the input.
     */
    private fun EditText.type(text: String): String {
        setText(text)
        return this.text.toString()
    }

    @Test
    fun amountFieldGroupsFiveDigitIntegersAndCutsTheFraction() {
        val editText = EditText(context)
        editText.addTextChangedListener(DecimalThousandSeparatorTextWatcher(editText, maxDecimals = 2))

        assertEquals("1234.5", editText.type("1234.5"))
        // Seven integer digits are grouped by spaces and the fraction is cut to maxDecimals = 2
        // (".891" becomes ".89").
        assertEquals("1 234 567.89", editText.type("1234567.891"))
        // Digits after a second point are kept but that point is dropped: "12345.6.7" gives "12
        // 345.67".
        assertEquals("12 345.67", editText.type("12345.6.7"))
        val span = editText.text.getSpans(0, editText.length(), AbsoluteSizeSpan::class.java).single()
        // In "12 345.67", index 7 is the "6", so the one size span starts at the first fraction
        // digit, not at the point.
        assertEquals(7, editText.text.getSpanStart(span))
    }

    @Test
    fun filterFieldsKeepAPlainDecimalAndAPercentAtMostHundred() {
        val amount = EditText(context)
        amount.addTextChangedListener(DecimalInputTextWatcher(DecimalInputTextWatcher.Type.decimal, 2))
        // A comma is taken as the decimal point, and the fraction is cut to two digits.
        assertEquals("1.23", amount.type("1,2345"))
        assertEquals("0.5", amount.type(".5"))
        assertEquals("12.34", amount.type("12.3.45"))

        val percent = EditText(context)
        percent.addTextChangedListener(DecimalMaxPercentInputTextWatcher(DecimalMaxPercentInputTextWatcher.Type.decimal, 1))
        // With one decimal allowed, "99.55" is cut to "99.5"; a value above 100, such as "150",
        // becomes "100".
        assertEquals("99.5", percent.type("99.55"))
        assertEquals("100", percent.type("150"))

        val card = EditText(context)
        card.addTextChangedListener(BankCardTextWatcher())
        // Dashes become spaces in groups of four, and the 20 digits typed are cut to 19.
        assertEquals("4111 1111 1111 1111 222", card.type("4111-1111-1111-1111-2222"))
    }

    @Test
    fun decimalTextShrinksOnlyTheFractionDigits() {
        val textView = TextView(context)
        textView.setDecimalText("1234.5678 USDT", 12)
        val text = textView.text as Spanned
        val span = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java).single()
        // In "1234.5678 USDT" the point is at index 4, so the span covers indices 5 to 9: the four
        // fraction digits only, not the point or " USDT".
        assertEquals(5 to 9, text.getSpanStart(span) to text.getSpanEnd(span))
        assertEquals(12, span.size)
        assertTrue(span.dip)

        // Text without a point gets no span; the size argument is left to its default here.
        textView.setDecimalText("1 234 USDT")
        assertTrue((textView.text as Spanned).getSpans(0, textView.text.length, AbsoluteSizeSpan::class.java).isEmpty())
    }
}
