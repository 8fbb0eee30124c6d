/*
 * Formats and parses dates, and checks whether a date falls on today, tomorrow or yesterday by
 * comparing calendar year, month and day in the device's default time zone. formatSmartDate uses
 * those checks to show a clock time for today, a fixed "Yesterday" label, or a date pattern
 * otherwise. It parses with java.time on API 26 and above, and with a UTC SimpleDateFormat below
 * that. Every formatter is built inside the call that uses it, so no formatter instance is shared
 * between calls.
 */
package app.util.time

import android.os.Build
import app.common.tryOrNull
import com.prilaria.appmodel.TimeModel
import java.text.SimpleDateFormat
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    private fun createFormatter(format: String): SimpleDateFormat {
        // The English locale keeps month names, am/pm markers and digits the same whatever the
        // device language is.
        return SimpleDateFormat(format, Locale.ENGLISH)
    }

    private fun parseDate(format: SimpleDateFormat, dateTime: String): Date? {
        // SimpleDateFormat.parse throws ParseException when the start of the text does not match
        // the pattern.
        return format.parse(dateTime)
    }


    fun formatSmartDate(stringDate: String, isAr: Boolean): String {
        // isAr switches to year-first order; both patterns use dashes.
        val pattern = if (isAr) "yyyy-MM-dd" else "dd-MM-yyyy"
        val yesterdayString = "Yesterday"

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Expects ISO-8601 text with an offset or zone, and throws DateTimeParseException
            // otherwise.
            val dateTime = ZonedDateTime.parse(stringDate)
            val dateFormatter = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
            val timeFormatter = DateTimeFormatter.ofPattern("HH:mm a", Locale.ENGLISH)

            when {
                // The today and yesterday checks use the device's default zone, while the
                // formatted text keeps the zone parsed from the string.
                isToday(Date.from(dateTime.toInstant())) -> dateTime.format(timeFormatter)
                isYesterday(Date.from(dateTime.toInstant())) -> yesterdayString
                else -> dateTime.format(dateFormatter)
            }
        } else {
            // The older-API path accepts only a literal trailing Z and reads the time as UTC; any
            // other suffix makes parse throw.
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val dateFormatter = SimpleDateFormat(pattern, Locale.US)
            val timeFormatter = SimpleDateFormat("HH:mm:a", Locale.US)
            val date = formatter.parse(stringDate)

            when {
                isToday(date) -> timeFormatter.format(date)
                isYesterday(date) -> yesterdayString
                else -> dateFormatter.format(date)
            }
        }
    }


    /**
     * Formats in the device's default time zone with the English locale.
     */
    fun formatTime(millis: Long, pattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"): String {
        val formatter = createFormatter(pattern)
        return formatter.format(Date(millis))
    }

    /**
     * Format the date to display the day of the week, e.g., "Sunday".
     *
     * @param date The date to format
     * @return Formatted day of the week
     */
    fun formatWeekday(date: Date): String {
        // Unlike the other formatters, this one follows the device locale, so the weekday name is
        // localized.
        val dayFormatter = SimpleDateFormat("EEEE", Locale.getDefault())

        return dayFormatter.format(date)
    }

    /**
     * Format the date to display the time in a human-friendly format, e.g., "2.30 PM".
     *
     * @param date The date to format
     */
    fun formatClock(date: Date): String {
        val timeFormatter = SimpleDateFormat("h.mm aa", Locale.getDefault())
        val preFormat = timeFormatter.format(date)
        // Whole hours drop their minutes, so "2.00 PM" becomes "2 PM" while "2.30 PM" is
        // unchanged; the second replace does the same for the escaped digit pair.
        return preFormat.replace(".00", "").replace(".\u0660\u0660", "").trim()
    }

    fun isToday(date: Date): Boolean {
        val today = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = date
        return today[Calendar.YEAR] == calendar[Calendar.YEAR] &&
                today[Calendar.MONTH] == calendar[Calendar.MONTH] &&
                today[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH]
    }

    fun isTomorrow(date: Date): Boolean {
        // Calendar.add rolls over month and year, so the field comparison still works on the last
        // day of a month.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        val calendar = Calendar.getInstance().apply { time = date }
        return tomorrow[Calendar.YEAR] == calendar[Calendar.YEAR] &&
                tomorrow[Calendar.MONTH] == calendar[Calendar.MONTH] &&
                tomorrow[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH]
    }

    fun isYesterday(date: Date): Boolean {
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_MONTH, -1)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return yesterday[Calendar.YEAR] == calendar[Calendar.YEAR] &&
                yesterday[Calendar.MONTH] == calendar[Calendar.MONTH] &&
                yesterday[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH]
    }

    fun parseDateTime(dateTime: String, format: String): Date? {
        val formatter = createFormatter(format)
        // A string that fails to parse gives a null result.
        return tryOrNull { parseDate(formatter, dateTime) }
    }

    /**
     * Declared inside the object, so callers need DateFormatter in scope to use it. HOUR_OF_DAY is
     * the 24-hour field: 14:30 gives TimeModel(14, 30).
     */
    fun Date.toTimeModel(): TimeModel {
        val calendar = Calendar.getInstance()
        calendar.time = this
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        return TimeModel(hour, minute)
    }
}
