/*
 * Formats an arrival time as display text, and adds a time zone label only when the given zone's
 * UTC offset differs from the device's default zone at that instant.
 */
package com.google.android.libraries.navigation.internal.styling;

import android.content.Context;

import com.google.android.libraries.navigation.internal.arrival.EtaStrings;

import java.util.TimeZone;

public final class ArrivalTimeText {
    public final CharSequence text;

    private ArrivalTimeText(CharSequence text) {
        this.text = text;
    }

    public static ArrivalTimeText format(Context context, long timeMillis, TimeZone timeZone, String timeZoneId) {
        TimeZone defaultTimeZone = TimeZone.getDefault();
        long instantMillis = org.joda.time.g_2.b(timeMillis).P();
        // This is false when timeZone is null or when both zones share the same offset at that
        // instant; for example, two zones that are both at UTC+1 in that moment get no label.
        boolean differentOffset = (timeZone == null || defaultTimeZone.getOffset(instantMillis) == timeZone.getOffset(instantMillis)) ? false : true;
        String timeText = DropoffGuide.formatTime(context, timeMillis, !differentOffset ? defaultTimeZone : timeZone);
        String displayText = timeText;
        if (differentOffset) {
            displayText = context.getString(EtaStrings.etaWithZoneResId, timeText, timeZoneId);
        }
        return new ArrivalTimeText(displayText);
    }
}
