/*
 * Parses and formats dates through DatePattern, where strings are read as UTC by default and
 * written in the device zone. It also splits a millisecond duration into seconds, minutes, hours
 * and days, and compares two calendars by day of year and year. Two helpers work on the clock
 * directly: one gives the millis of today's local date at midnight in a given zone, and one parses
 * ISO 8601 text by hand.
 */
package online.landanor.app.util

import android.content.Context
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import online.landanor.app.R

object DateFormatter {

    fun convertMillis(millis: Long, patternTo: DatePattern) : String =
        patternTo.getFormattedDate(Date(millis))

    fun convertDate(dateString: String, patternFrom: DatePattern, patternTo: DatePattern) : String =
        patternTo.getFormattedDate(
            getDateValue(dateString, patternFrom)
        )

    /**
     * The string is parsed twice, once for each output. The "dd.MM.yyyy" date and the "HH:mm" time
     * then fill the two arguments of the date_time string resource.
     */
    fun getDateTime(context: Context, dateString: String, patternFrom: DatePattern): String {
        val date = convertDate(dateString, patternFrom, DatePattern.INHERITANCE_DATE)
        val time = convertDate(dateString, patternFrom, DatePattern.TRANSACTION_TIME)
        return context.getString(R.string.date_time, date, time)
    }

    fun getDate(dateString: String, patternFrom: DatePattern): String {
        val date: Date? = getDateValue(dateString, patternFrom)
        return DatePattern.DATE_DISPLAY.getFormattedDate(date)
    }

    fun getDateTime(dateString: String, patternFrom: DatePattern): String {
        val date: Date? = getDateValue(dateString, patternFrom)
        return DatePattern.DATETIME_DISPLAY_DEFI.getFormattedDate(date)
    }

    /**
     * SimpleDateFormat.parse throws ParseException on text it cannot read, so callers get an
     * exception rather than null.
     */
    fun getDateValue(dateString: String, patternFrom: DatePattern): Date? {
        return patternFrom.getDateFromString(dateString)
    }

    //<editor-fold defaultstate="collapsed" desc="Converters">
    fun getCurrentTimeInMillis(timeZone: TimeZone = TimeZone.getDefault()): Long =
        Calendar
            .getInstance(timeZone)
            .timeInMillis

    /**
     * Example: 3_725_000 ms is 3725 s, and 3725 % 60 = 5, giving "05". The other converters take
     * the same input as a duration.
     */
    fun getSeconds(
        secondsInMillis: Long,
        pattern: String = "%02d"
    ): String =
        String.format(pattern, secondsInMillis / 1000 % 60)

    fun getMinutes(
        secondsInMillis: Long,
        pattern: String = "%02d"
    ): String =
        String.format(pattern, secondsInMillis / (1000 * 60) % 60)

    /**
     * With 3_725_000 ms, this gives 3_725_000 / 3_600_000 = 1, and 1 % 24 = 1, so the result is
     * "1".
     */
    fun getHours(
        secondsInMillis: Long,
        pattern: String = "%01d"
    ): String =
        String.format(pattern, secondsInMillis / (1000 * 60 * 60) % 24)

    fun getDays(
        secondsInMillis: Long,
        pattern: String = "%01d"
    ): String =
        String.format(pattern, secondsInMillis / (1000 * 60 * 60 * 24))
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Checkers">
    fun isCurrentDate(currentCalendar: Calendar, timestampCalendar: Calendar): Boolean {
        return currentCalendar[Calendar.DAY_OF_YEAR] == timestampCalendar[Calendar.DAY_OF_YEAR] &&
                currentCalendar[Calendar.YEAR] == timestampCalendar[Calendar.YEAR]
    }

    fun isNotCurrentYear(currentCalendar: Calendar, timestampCalendar: Calendar): Boolean {
        return currentCalendar[Calendar.YEAR] != timestampCalendar[Calendar.YEAR]
    }

    // Moves currentCalendar back by one day before comparing
    fun isYesterday(currentCalendar: Calendar, timestampCalendar: Calendar): Boolean {
        // This changes the caller's calendar, so every later check on it sees the day before.
        currentCalendar.add(Calendar.DATE, -1)
        return isCurrentDate(currentCalendar, timestampCalendar)
    }
    //</editor-fold>

    fun getCurrentDateInMillis(timeZone: TimeZone = TimeZone.getTimeZone("UTC")) : Long {
        // The year, month and day come from the device's local calendar, but the midnight is built
        // in the target zone.
        val calendarLocal = Calendar.getInstance()
        val year = calendarLocal.get(Calendar.YEAR)
        val month = calendarLocal.get(Calendar.MONTH)
        val day = calendarLocal.get(Calendar.DATE)
        return Calendar
            .getInstance()
            .apply {
                // clear() zeroes the hour, minute, second and millisecond fields; otherwise the
                // current time of day would remain in the result.
                clear()
                setTimeZone(timeZone)
                set(year, month, day)
            }.timeInMillis
    }

    /**
     * The groups are year, month, day, hour, minute, second, an optional fraction, and an optional
     * zone given as "Z", ±hh:mm or ±hhmm.
     */
    private val ISO_REGEX = Regex(
        pattern = """(\d{4})-(\d{2})-(\d{2})T(\d{2}):(\d{2}):(\d{2})(?:\.(\d+))?(Z|[+-]\d{2}:?\d{2})?"""
    )

    fun parseIsoToMillis(s: String): Long? {
        val m = ISO_REGEX.matchEntire(s.trim()) ?: return null
        // Optional groups that did not match come back as empty strings, not null.
        val (y, mo, d, hh, mm, ss, fracNullable, tzNullable) = m.destructured

        // Calendar months are zero-based, which is why the month is reduced by one.
        val utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(y.toInt(), mo.toInt() - 1, d.toInt(), hh.toInt(), mm.toInt(), ss.toInt())
        }

        // The fraction is cut or padded to milliseconds: "5" becomes 500, "123456" becomes 123,
        // and an empty fraction becomes "000", which is 0.
        val frac = fracNullable.padEnd(3, '0').take(3)
        val millis = (frac.ifEmpty { "0" }).toInt()

        // Offset of the given zone from UTC, in millis
        val offsetMillis = when {
            tzNullable.isEmpty() || tzNullable == "Z" -> 0L
            else -> {
                val sign = if (tzNullable[0] == '-') -1 else 1
                val hMM = tzNullable.substring(1).replace(":", "")
                val oh = hMM.substring(0, 2).toLong()
                val om = hMM.substring(2, 4).toLong()
                // For "+03:00", sign is 1, hMM is "0300", and the result is 3 × 3_600_000 =
                // 10_800_000. The regex guarantees four digits here.
                sign * (oh * 60 * 60 * 1000 + om * 60 * 1000)
            }
        }

        // The fields were read as UTC, so the offset is subtracted: 03:00 at +03:00 becomes 00:00
        // UTC.
        return utcCal.timeInMillis + millis - offsetMillis
    }

}
