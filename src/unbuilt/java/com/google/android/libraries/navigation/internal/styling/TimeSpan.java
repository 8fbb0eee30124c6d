/*
 * Splits a duration in seconds into days, hours and minutes after rounding to the nearest minute.
 * For spans of a day or more, it rounds the minutes into the hours so only days and hours remain.
 */
package com.google.android.libraries.navigation.internal.styling;

import java.util.concurrent.TimeUnit;

public final class TimeSpan {
    int days;
    int hours;
    int minutes;
    final int seconds;
    private static final int SECONDS_PER_MINUTE = (int) TimeUnit.MINUTES.toSeconds(1);
    private static final int SECONDS_PER_HOUR = (int) TimeUnit.HOURS.toSeconds(1);
    private static final int SECONDS_PER_DAY = (int) TimeUnit.DAYS.toSeconds(1);

    public TimeSpan(int roundedSeconds, int seconds) {
        // Round to the nearest whole minute.
        roundedSeconds = Math.round((roundedSeconds / 60.0f)) * 60;
        this.days = roundedSeconds / SECONDS_PER_DAY;
        int i = roundedSeconds % SECONDS_PER_DAY;
        this.hours = i / SECONDS_PER_HOUR;
        this.minutes = (i % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        this.seconds = 0;
        if (this.days > 0) {
            carryOver(true);
        }
    }

    // Rounds the minutes into the hours, carrying a full day over into the days.
    private final void carryOver(boolean normalizing) {
        // Hours grow only when minutes pass the threshold of 30 that the constructor selects; e.g.
        // 1 day 23 h 45 min becomes 2 days 0 h.
        if (this.minutes > (true != normalizing ? 29 : 30) && (this.hours = this.hours + 1) == 24) {
            this.hours = 0;
            this.days++;
        }
        this.minutes = 0;
    }
}
