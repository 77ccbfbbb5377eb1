package online.landanor.app.ui.wallet.watcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps an amount field a plain decimal: a comma becomes a dot, a second dot is dropped, a leading
 * dot gets a zero, and the fraction is cut to precision digits ("1,2345" with 2 gives "1.23").
 * One instance may serve several fields.
 */
open class DecimalInputTextWatcher(private val type: Type, private val precision: Int) : TextWatcher {

    enum class Type { decimal }

    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (selfChange) return
        val limited = limit(s.toString())
        if (limited != s.toString()) {
            selfChange = true
            s.replace(0, s.length, limited)
            selfChange = false
        }
    }

    protected open fun limit(text: String): String {
        val clean = text.replace(',', '.').filter { it.isDigit() || it == '.' }
        val dot = clean.indexOf('.')
        if (dot < 0 || type != Type.decimal) return clean.filter { it.isDigit() }
        val intPart = clean.substring(0, dot).ifEmpty { "0" }
        val fraction = clean.substring(dot + 1).filter { it != '.' }.take(precision)
        return if (precision > 0) "$intPart.$fraction" else intPart
    }
}
