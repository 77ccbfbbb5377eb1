/*
 * Caps a decimal field at 100: the parent's cleaning runs first, then any parsable value above 100
 * becomes "100", so "150.5" gives "100" and "99.9" stays.
 */
package online.landanor.app.ui.wallet.watcher

import java.math.BigDecimal

/**
 * A DecimalInputTextWatcher for a percentage: anything above 100 becomes "100".
 */
class DecimalMaxPercentInputTextWatcher(type: Type, decimals: Int) :
    DecimalInputTextWatcher(DecimalInputTextWatcher.Type.valueOf(type.name), decimals) {

    enum class Type { decimal }

    override fun limit(text: String): String {
        val limited = super.limit(text)
        // Text that does not parse, such as an empty field, passes through unchanged.
        val value = limited.toBigDecimalOrNull() ?: return limited
        return if (value > MAX_PERCENT) MAX_PERCENT.toPlainString() else limited
    }

    private companion object {
        val MAX_PERCENT: BigDecimal = BigDecimal(100)
    }
}
