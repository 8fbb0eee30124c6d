/*
 * Holds a time of day or a time span as separate hour, minute and second fields, stored exactly as
 * passed in with no range checks. Subtraction and ordering work on the total in seconds.
 * Formatting passes the fields through SimpleDateFormat in the English locale, so any pattern can
 * be applied. Parcelling writes and reads the three ints in the same order, and equals and
 * hashCode use those same fields.
 */
package com.prilaria.appmodel

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class TimeModel : Parcelable, Comparable<TimeModel?> {

    val hours: Int
    val minutes: Int
    val seconds: Int

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimeModel> {
            override fun createFromParcel(parcel: Parcel): TimeModel {
                // Kotlin evaluates arguments left to right, so the ints are read in the hours,
                // minutes, seconds order that writeToParcel writes them.
                return TimeModel(parcel.readInt(), parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<TimeModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Seconds default to 0, so 14:30 becomes 14:30:00.
     */
    constructor(hoursIn24: Int, minutes: Int) : this(hoursIn24, minutes, 0)

    /**
     * Hours are not wrapped at 24, so 90,000 s gives 25:00:00. Minutes and seconds keep the sign
     * of a negative duration, so -90 s gives 0 h, -1 min and -30 s.
     */
    constructor(duration: Duration) {
        hours = duration.toLong(DurationUnit.HOURS).toInt()
        minutes = duration.toLong(DurationUnit.MINUTES).toInt() % 60
        seconds = duration.toLong(DurationUnit.SECONDS).toInt() % 60
    }

    constructor(hoursIn24: Int, minutes: Int, seconds: Int) {
        this.hours = hoursIn24
        this.minutes = minutes
        this.seconds = seconds
    }

    /**
     * Reads the hour back through the hh pattern, giving 1 to 12: hour 0 becomes 12 and hour 13
     * becomes 1.
     */
    fun getHours12(): Int = format("hh").toInt()

    /**
     * For example, 2:30 gives 150.
     */
    fun getTotalMinutes(): Int = hours * 60 + minutes

    fun getTotalSeconds(): Int = (hours * 60 + minutes) * 60 + seconds

    /**
     * Parses an H:m:s string with HH:mm:ss and then formats the resulting Date with the caller's
     * pattern. For example, 14:05:00 with "h:mm a" gives "2:05 PM".
     */
    fun format(format: String): String {
        val time = "${hours}:${minutes}:${seconds}"
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
        val dt = sdf.parse(time)!!
        sdf.applyPattern(format)
        return sdf.format(dt)
    }

    /**
     * With Locale.ENGLISH the a pattern gives AM or PM, and lowercasing makes the comparison
     * case-free.
     */
    fun isAm(): Boolean = format("a").lowercase() == "am"

    override fun toString(): String {
        // Single-digit fields get a leading zero, so 9:5:0 prints as 09:05:00.
        val hoursStr = if (hours > 9) hours else "0$hours"
        val minutesStr = if (minutes > 9) minutes else "0$minutes"
        val secondsStr = if (seconds > 9) seconds else "0$seconds"
        return "$hoursStr:$minutesStr:$secondsStr"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(hours)
        parcel.writeInt(minutes)
        parcel.writeInt(seconds)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeModel) return false

        if (hours != other.hours) return false
        if (minutes != other.minutes) return false
        if (seconds != other.seconds) return false

        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal times hash alike.
     */
    override fun hashCode(): Int {
        val hours = hours.hashCode()
        val minutes = minutes.hashCode()
        val seconds = seconds.hashCode()
        return (hours * 31 + minutes) * 31 + seconds
    }

    /**
     * The result never goes below zero: when m is equal or later, the result is 00:00:00. For
     * example, 10:00 minus 08:30 is 01:30:00.
     */
    operator fun minus(m: TimeModel): TimeModel {
        val duration = this.getTotalSeconds() - m.getTotalSeconds()
        return if (duration > 0) {
            TimeModel(duration.seconds)
        } else {
            TimeModel(0, 0)
        }
    }

    /**
     * A null other ranks below any time. Identical fields give 0; otherwise the sign follows the
     * total seconds, so 08:00 against 09:15 gives -1.
     */
    override operator fun compareTo(other: TimeModel?): Int {
        if (other == null) return 1

        val secondsComparison = this.seconds.compareTo(other.seconds)
        val minutesComparison = this.minutes.compareTo(other.minutes)
        val hoursComparison = this.hours.compareTo(other.hours)

        return when {
            secondsComparison == 0 && minutesComparison == 0 && hoursComparison == 0 -> 0
            this.getTotalSeconds() <= other.getTotalSeconds() -> -1
            else -> 1
        }
    }

    /**
     * The difference of the two times in seconds, split again into hours, minutes and seconds.
     */
    fun subtract(other: TimeModel): TimeModel = TimeModel((getTotalSeconds() - other.getTotalSeconds()).seconds)

    /**
     * The time from [start] to this one; when this one is earlier, it is the next day's (21:00 to 02:30 is 5 h 30 min).
     */
    fun durationFrom(start: TimeModel): java.time.Duration =
        java.time.Duration.ofSeconds(Math.floorMod(getTotalSeconds() - start.getTotalSeconds(), 24 * 60 * 60).toLong())
}
