/*
 * Names the SimpleDateFormat patterns used across the app. Each call builds a new formatter in the
 * default locale, so month and weekday names follow the device language. Formatting defaults to
 * the device zone, while parsing defaults to UTC.
 */
package online.landanor.app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

enum class DatePattern(
    val value: String
) {
    TRANSACTION_BACKEND("yyyy-MM-dd'T'HH:mm:ss.SSS"),
    /**
     * The pattern letter Z reads and writes an RFC 822 offset such as +0300.
     */
    FIAT_BACKEND("yyyy-MM-dd'T'HH:mm:ssZ"),
    INHERITANCE_BACKEND("yyyy-MM-dd'T'HH:mm:ss"),
    DATETIME_DISPLAY(value = "yyyy-MM-dd HH:mm:ss"),
    DATETIME_DISPLAY_DEFI(value = "dd.MM.yyyy HH:mm:ss"),
    INHERITANCE_DATE("dd.MM.yyyy"),
    TRANSACTION_DATE("dd MMMM"),
    TRANSACTION_NEW_TIME("HH:mm:ss"),
    TRANSACTION_TIME("HH:mm"),
    ORDER_DATE("HH:mm dd MMM yyyy"),
    CARD_TRANSACTION_DATE("dd MMM yyyy"),
    DEAL_DATE("dd.MM.yyyy HH:mm:ss"),
    CHAT_PREVIOUS_YEAR(value = "dd MMMM yyyy"),
    DATE_WITHOUT_YEAR("dd.MM"),
    DATE_DISPLAY("dd MMMM yyyy"),
    /**
     * The pattern "E" gives the short weekday name in the default locale.
     */
    SMALL_WEAK("E"),
    TRANSACTION_DATE_DISPLAY("dd MMM yyyy HH:mm");

    fun getFormattedDate(
        date: Date?,
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        // Because each call builds its own formatter, no SimpleDateFormat is shared between
        // threads.
        val sdf = SimpleDateFormat(this.value, Locale.getDefault())
        sdf.timeZone = timeZone
        // A null date gives an empty string instead of an exception.
        return date?.let {
            sdf.format(it)
        } ?:""
    }

    fun getFormattedDate(
        millis: Long,
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        return getFormattedDate(Date(millis), timeZone)
    }

    fun getDateFromString(
        dateString: String,
        timeZone: TimeZone = TimeZone.getTimeZone("UTC")
    ): Date? {
        val sdf = SimpleDateFormat(this.value, Locale.getDefault())
        sdf.timeZone = timeZone
        // Unreadable text throws ParseException, which reaches getMillisFromString and the
        // DateFormatter parsers.
        return sdf.parse(dateString)
    }

    fun getMillisFromString(dateString: String): Long? = getDateFromString(dateString)?.time
}
