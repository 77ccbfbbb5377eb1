package online.landanor.app.util

import java.util.Calendar

object CardValidator {

    private fun sanitizeEntry(
        entry: String,
        regex: Boolean
    ): String {
        // With regex true only digits remain. Otherwise only whitespace and hyphens are removed.
        return if (regex) entry.replace("\\D".toRegex(), "")
        else entry.replace("\\s+|-".toRegex(), "")
    }

    /**
     * Validates a card number using the Luhn algorithm.
     * @param cardNumber
     * The card number, with or without spaces.
     * @return true if it's a valid credit card number.
     */
    fun validateLuhnNumber(cardNumber: String): Boolean {
        if ("" == cardNumber) return false
        val num = sanitizeEntry(
            cardNumber,
            true
        )
        if (num.isEmpty()) return false
        var sum = 0
        var alternate = false
        // Luhn works from the rightmost digit and doubles every second one. For 10..18, n % 10 + 1
        // equals the digit sum (14 gives 5). Example: "79927398713" sums to 70 and passes.
        for (i in num.length - 1 downTo 0) {
            var n = num.substring(i, i + 1).toInt()
            if (alternate) {
                n *= 2
                if (n > 9) {
                    n = n % 10 + 1
                }
            }
            sum += n
            alternate = !alternate
        }
        return sum % 10 == 0
    }

    /**
     * Determines whether an expiry date is valid.
     * @param month
     * The expiry month.
     * @param year
     * The expiry year.
     * @return true if the expiry date is a date in the future.
     */
    fun validateExpiryDate(month: String, year: String): Boolean {
        // Only 2- or 4-character years are accepted.
        if (year.length != 4 && year.length != 2) {
            return false
        }
        val monthValue: Int
        val yearValue: Int
        try {
            monthValue = month.toInt()
            yearValue = year.toInt()
        } catch (ex: Exception) {
            // Non-numeric input returns false instead of throwing.
            ex.printStackTrace()
            return false
        }
        return validateExpiryDate(monthValue, yearValue)
    }

    private fun validateExpiryDate(expiryMonth: Int, expiryYear: Int): Boolean {
        if (expiryMonth < 1 || expiryMonth > 12 || expiryYear < 1) {
            return false
        }
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, hence +1.
        val currentMonth = calendar[Calendar.MONTH] + 1
        var currentYear = calendar[Calendar.YEAR]
        if (expiryYear < 100) {
            // A two-digit year is compared with the current year minus 2000.
            currentYear -= 2000
        }
        if (currentYear == expiryYear) {
            // The card stays valid through its expiry month.
            return currentMonth <= expiryMonth
        } else if (currentYear < expiryYear) {
            return true
        }
        return false
    }

    /**
     * Determines whether the CVV is valid.
     * @param cvv
     * The CVV.
     * @return true if the CVV is 3 characters long.
     */
    fun validateCVV(cvv: String): Boolean {
        // Only the length is checked: exactly 3 characters.
        return cvv.length == 3
    }
}
