/*
 * Copies color resource IDs from R.color into named int fields for location accuracy line and
 * fill, greys and road-name colors. The values are IDs, not ARGB colors, so resolve them through
 * Resources or ContextCompat before drawing with them.
 */
package com.google.android.libraries.navigation.internal.eb;

import com.google.android.libraries.navigation.R;

public final class NavColors {
    public static final int newAccuracyLine = R.color.new_location_accuracy_line;
    public static final int newAccuracyFill = R.color.new_location_accuracy_fill;
    public static final int incognitoAccuracyLine = R.color.incognito_location_accuracy_line;
    public static final int incognitoAccuracyFill = R.color.incognito_location_accuracy_fill;
    public static final int googBlue800 = R.color.quantum_googblue800;
    public static final int grey700 = R.color.quantum_grey700;
    public static final int grey600 = R.color.quantum_grey600;
    public static final int greyWhite1000 = R.color.quantum_greywhite1000;
    public static final int roadNameBackgroundNight = R.color.road_name_background_night; 
    public static final int roadNameTextDay = R.color.road_name_text_day;
}
