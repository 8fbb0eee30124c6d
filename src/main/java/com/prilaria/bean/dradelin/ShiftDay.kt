/*
 * Holds one shift day's timestamp string and state, and tells whether that timestamp falls on the
 * current calendar day.
 */
package com.prilaria.bean.dradelin

import app.util.time.DateFormatter
import java.util.Calendar
import java.util.Date

data class ShiftDay(val dateTime: String, val state: ShiftDayState) {

    val isToday: Boolean
        get() {
            val dateTimeCurrent = Calendar.getInstance()
            val date = Calendar.getInstance()
            // If parsing fails, the current time is used, so an unparseable dateTime counts as
            // today.
            date.time = DateFormatter.parseDateTime(dateTime, "yyyy-MM-dd'T'HH:mm:ssZ") ?: Date()

            return dateTimeCurrent.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
                    dateTimeCurrent.get(Calendar.MONTH) == date.get(Calendar.MONTH) &&
                    dateTimeCurrent.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH)
        }
}
