/*
 * Turns an elapsed-time breakdown into localized text, preferring hours, then minutes, then a
 * fixed "moment ago" string.
 */
package app.util.time

import android.content.Context
import com.prilaria.R

data class TimeAgo(
    val days: Long,
    val hours: Long,
    val minutes: Long
) {
    fun toDisplayText(context: Context): String {
        return when {
            // Days are never read here, so 30 hours shows as 30 hours. The count goes in as an Int
            // to pick the plural form and as a string to fill it in.
            hours > 0 -> context.resources.getQuantityString(
                R.plurals.time_ago_in_hours, hours.toInt(), hours.toString()
            )
            minutes > 0 -> context.resources.getQuantityString(
                R.plurals.time_ago_in_minutes, minutes.toInt(), minutes.toString()
            )
            else -> context.getString(R.string.moment_ago)
        }
    }
}
