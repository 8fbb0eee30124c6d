package com.google.android.libraries.navigation.internal.eb;

import com.google.android.libraries.navigation.R;

/**
 * Holds string resource IDs; the text is looked up at runtime, so it follows the device locale.
 */
public final class NavStrings {
    /**
     * Callout text for when GPS signal is lost.
     */
    public static final int gpsSignalLostCalloutText = R.string.GPS_SIGNAL_LOST_CALLOUT_TEXT;

    /**
     * Text for when the user's location is not yet available.
     */
    public static final int locationNotYetAvailable = R.string.LOCATION_NOT_YET_AVAILABLE;
}
