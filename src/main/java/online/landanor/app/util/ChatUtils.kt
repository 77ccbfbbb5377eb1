/*
 * Builds chat time labels from epoch milliseconds. Each method puts the current moment and the
 * timestamp into default-zone calendars, lets the DateFormatter checkers pick a DatePattern, and
 * then formats the timestamp with DateFormatter.convertMillis.
 */
package online.landanor.app.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object ChatUtils {

    fun getLastMessageTime(timestamp: Long): String {
        val current = Calendar.getInstance().apply { timeZone = TimeZone.getDefault() }
        val stamp = Calendar.getInstance().apply {
            time = Date(timestamp)
            timeZone = TimeZone.getDefault()
        }
        // Order matters here: isYesterday moves current back one day, so it runs after the checks
        // that need today's date. Today gives "HH:mm", another year gives "dd.MM.yyyy", yesterday
        // gives a weekday name, and anything else gives "dd.MM".
        val datePattern = when {
            DateFormatter.isCurrentDate(current, stamp) -> DatePattern.TRANSACTION_TIME
            DateFormatter.isNotCurrentYear(current, stamp) -> DatePattern.INHERITANCE_DATE
            DateFormatter.isYesterday(current, stamp) -> DatePattern.SMALL_WEAK
            else -> DatePattern.DATE_WITHOUT_YEAR
        }
        return DateFormatter.convertMillis(timestamp, datePattern)
    }

    fun getMessageDate(timestamp: Long): String {
        val current = Calendar.getInstance().apply { timeZone = TimeZone.getDefault() }
        val stamp = Calendar.getInstance().apply {
            time = Date(timestamp)
            timeZone = TimeZone.getDefault()
        }
        val datePattern = if (DateFormatter.isNotCurrentYear(current, stamp)) DatePattern.CHAT_PREVIOUS_YEAR else DatePattern.TRANSACTION_DATE
        return DateFormatter.convertMillis(timestamp, datePattern)
    }
}
