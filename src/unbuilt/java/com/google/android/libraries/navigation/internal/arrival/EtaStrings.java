/*
 * Collects the three string resource ids used for arrival-time text, so callers such as
 * ArrivalTimeText read them from one place.
 */
package com.google.android.libraries.navigation.internal.arrival;

import com.google.android.libraries.navigation.R;

public final class EtaStrings {
    public static final int shortEtaResId = R.string.ESTIMATED_TIME_OF_ARRIVAL_SHORT;
    public static final int etaWithZoneResId = R.string.ESTIMATED_TIME_OF_ARRIVAL_WITH_TIME_ZONE;
    public static final int timeFormatResId = R.string.TBP_TIME_FORMAT_STRING;
}
