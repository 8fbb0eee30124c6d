/*
 * Converts between Calendar times and integer week slots, encoded as day*10000 + hour*100 +
 * minute. Monday is 1 and Sunday is 7.
 */
package listing

import java.util.Calendar
import java.util.Date
import java.util.Locale

object WeekTimeHelper {

    fun toDate(timestamp: Int): Date {
        val dayNum = timestamp / 10000
        // Slot days 1 to 6 map to Calendar MONDAY to SATURDAY (2 to 7), and 7 maps to SUNDAY (1).
        val day = if (dayNum == 7) Calendar.SUNDAY else dayNum + 1
        val hh = (timestamp % 10000) / 100
        val mm = timestamp % 100

        // The day is set within the current week of the default calendar, so the result depends on
        // the locale's first day of the week. Milliseconds are left unchanged.
        val cal = Calendar.getInstance()
        cal.set(Calendar.DAY_OF_WEEK, day)
        cal.set(Calendar.HOUR_OF_DAY, hh)
        cal.set(Calendar.MINUTE, mm)
        cal.set(Calendar.SECOND, 0)
        return cal.time
    }

    fun currentTimeSlot(): Int {
        val cal = Calendar.getInstance(Locale.getDefault())
        val dow = cal.get(Calendar.DAY_OF_WEEK)
        val day = when (dow) {
            Calendar.SUNDAY -> 7
            else -> dow - 1
        }
        val hh = cal.get(Calendar.HOUR_OF_DAY)
        val mm = cal.get(Calendar.MINUTE)
        // Minutes round down to the half hour. For example, Wednesday 14:47 gives 3*10000 + 1400 +
        // 30 = 31430.
        val bucketMinute = if (mm < 30) 0 else 30
        return day * 10000 + hh * 100 + bucketMinute
    }
}
