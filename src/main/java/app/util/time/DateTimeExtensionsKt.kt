/*
 * Top-level date helpers: an elapsed-time breakdown, a same-day check for a shift node, and parse
 * and format helpers that return null instead of throwing.
 */
package app.util.time

import app.graphql.ShiftDaysQuery
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Date.toTimeAgo(): TimeAgo {
    val now = Date()
    // Each unit truncates on its own: a date 90 minutes ago gives 90 minutes, 1 hour and 0 days. A
    // future date gives negative values.
    val difference = now.time - time
    return TimeAgo(
        minutes = TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS),
        hours = TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS),
        days = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS)
    )
}

fun ShiftDaysQuery.Node?.isSameDay(): Boolean {
    if (this == null) return false
    
    val today = Calendar.getInstance()
    val calendar = Calendar.getInstance()
    val date = DateFormatter.parseDateTime(dateTime.toString(), "yyyy-MM-dd'T'HH:mm:ssZ")
    // A dateTime that fails to parse falls back to the current time, so it counts as the same day.
    calendar.time = date ?: Date()
    return today[Calendar.YEAR] == calendar[Calendar.YEAR] && today[Calendar.MONTH] == calendar[Calendar.MONTH] && today[Calendar.DAY_OF_MONTH] == calendar[Calendar.DAY_OF_MONTH]
}


fun String?.parseDate(format: String, locale: Locale = Locale.getDefault()): Date? {
    return runCatching {
        // Null or empty input gives null, and any parse exception is turned into null by
        // runCatching.
        if (isNullOrEmpty()) null else SimpleDateFormat(format, locale).parse(this)
    }.getOrNull()
}

fun Date?.formatDate(format: String, locale: Locale = Locale.getDefault()): String? {
    return runCatching {
        if (this == null) null else SimpleDateFormat(format, locale).format(this)
    }.getOrNull()
}
