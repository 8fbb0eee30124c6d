/*
 * Lists plural string resource IDs from R.plurals in four phrase families: continue for, continue
 * on road for, in, and destination ahead. Each family has a miles, kilometers, feet, meters and
 * yards form. A caller picks a field by phrase and unit, then calls Resources.getQuantityString
 * with a count. The count chooses the plural form for the locale but fills a placeholder only if
 * it is also passed as a format argument.
 */
package com.google.android.libraries.navigation.internal.ed;

import com.google.android.libraries.navigation.R;

public final class NavPlurals {
    /**
     * All four families keep the same unit order. Adding a unit takes one line in each family, and
     * adding a family takes five lines, to keep the grid complete.
     */
    public static final int continueForXMiles = R.plurals.DA_SPEECH_CONTINUE_FOR_X_MILES;
    public static final int continueForXKilometers = R.plurals.DA_SPEECH_CONTINUE_FOR_X_KILOMETERS;
    public static final int continueForXFeet = R.plurals.DA_SPEECH_CONTINUE_FOR_X_FEET;
    public static final int continueForXMeters = R.plurals.DA_SPEECH_CONTINUE_FOR_X_METERS;
    public static final int continueForXYards = R.plurals.DA_SPEECH_CONTINUE_FOR_X_YARDS;

    public static final int continueOnRoadForXMiles = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_MILES;
    public static final int continueOnRoadForXKilometers = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_KILOMETERS;
    public static final int continueOnRoadForXFeet = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_FEET;
    public static final int continueOnRoadForXMeters = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_METERS;
    public static final int continueOnRoadForXYards = R.plurals.DA_SPEECH_CONTINUE_ON_ROAD_FOR_X_YARDS;

    public static final int inXMiles = R.plurals.DA_SPEECH_IN_X_MILES;
    public static final int inXKilometers = R.plurals.DA_SPEECH_IN_X_KILOMETERS;
    public static final int inXFeet = R.plurals.DA_SPEECH_IN_X_FEET;
    public static final int inXMeters = R.plurals.DA_SPEECH_IN_X_METERS;
    public static final int inXYards = R.plurals.DA_SPEECH_IN_X_YARDS;

    public static final int destinationIsXMilesAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_MILES_AHEAD;
    public static final int destinationIsXKilometersAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_KILOMETERS_AHEAD;
    public static final int destinationIsXFeetAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_FEET_AHEAD;
    public static final int destinationIsXMetersAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_METERS_AHEAD;
    public static final int destinationIsXYardsAhead = R.plurals.DA_YOUR_DESTINATION_IS_X_YARDS_AHEAD;
}
