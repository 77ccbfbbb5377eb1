/*
 * Reformats a card-number field after every edit: non-digits are dropped, at most 19 digits are
 * kept, and the digits are grouped by four with single spaces.
 */
package online.landanor.app.ui.wallet.watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps only digits, at most 19, in groups of four: "4111111111111111" shows
 * "4111 1111 1111 1111".
 */
class BankCardTextWatcher : TextWatcher {

    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (selfChange) return
        val formatted = s.filter { it.isDigit() }.take(MAX_DIGITS).chunked(4).joinToString(" ")
        // The text is replaced only when it differs from the formatted form. Replacing the text
        // calls afterTextChanged again at once, and selfChange makes that inner call return early.
        if (formatted != s.toString()) {
            selfChange = true
            s.replace(0, s.length, formatted)
            selfChange = false
        }
    }

    private companion object {
        const val MAX_DIGITS = 19
    }
}
