package app.shopmenu

import android.annotation.SuppressLint
import app.common.tryOrDefault
import com.prilaria.shopmenu.bean.AvailabilityPeriod
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class AvailabilityChecker {
    private val timePattern = "hh:mm a"
    @SuppressLint("SimpleDateFormat")
    private val timeFormat = SimpleDateFormat(timePattern, Locale.US)

    /**
     * Checks a time against an AvailabilityPeriod
     * outsideRangeFlag will check if current Time is not between [startTimeDate] and [endTimeDate], also it takes into account
     * the cross-day situations (ex: startTime > endTime )
     * @param [period] AvailabilityPeriod
     * @param [currentPhoneTime] phone Time
     * @return true if we are outside the [startTimeDate] - [endTimeDate] range
     */
    private fun isOutsideWindow(
        period: AvailabilityPeriod,
        currentPhoneTime: Date
    ): Boolean {
        var outsideRangeFlag = false
        //parse availableFrom and availableUntil in the period's timezone
        timeFormat.timeZone = TimeZone.getTimeZone(period.timezone)
        // A blank or badly formed time makes parse throw ParseException; isUnavailable then
        // reports the item as available.
        val startTimeDate = timeFormat.parse(period.availableFrom ?: "")
        val endTimeDate = timeFormat.parse(period.availableUntil ?: "")
        if (startTimeDate != null && endTimeDate != null) {
            // Example: 10:00 PM to 02:00 AM gives start > end, so only times after 2 AM and before
            // 10 PM count as outside.
            outsideRangeFlag = if (startTimeDate < endTimeDate) {
                //same day situation
                currentPhoneTime < startTimeDate || currentPhoneTime > endTimeDate
            } else {
                //cross day situation
                ((endTimeDate < currentPhoneTime)
                        && currentPhoneTime < startTimeDate)
            }
        }
        return outsideRangeFlag
    }

    /**
     * Gets Phone time
     * @return phone time of day
     */
    fun currentTime(): Date {
        val dateFormat = SimpleDateFormat(timePattern, Locale.US)
        // Round-tripping through the pattern drops the date and seconds, leaving a time of day on
        // the same base date that parse gives the period bounds.
        return dateFormat.parse(dateFormat.format(Date()))!!
    }

    /**
     * Checks if [availabilityPeriod] is Unavailable at [currentTime]
     *
     * @param availabilityPeriod The availability period to check
     * @param currentTime The current time
     * @return true if the item is Unavailable at [currentTime], false otherwise
     */
    fun isUnavailable(
        availabilityPeriod: AvailabilityPeriod?,
        currentTime: Date
    ): Boolean {
        return when (availabilityPeriod) {
            // Items without a period are always kept.
            null -> false
            else -> tryOrDefault({
                isOutsideWindow(
                    availabilityPeriod,
                    currentTime
                )
            }, false)
        }
    }
}
