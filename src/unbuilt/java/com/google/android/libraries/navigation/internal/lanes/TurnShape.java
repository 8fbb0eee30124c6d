/*
 * Lane turn shapes; UNKNOWN is the default that LaneOption.createDefault assigns.
 */
package com.google.android.libraries.navigation.internal.lanes;

public enum TurnShape {
    UNKNOWN,
    STRAIGHT,
    STRAIGHT_TALL,
    SLIGHT,
    SLIGHT_TALL,
    NORMAL,
    NORMAL_SHORT,
    SHARP,
    SHARP_SHORT,
    UTURN,
    UTURN_SHORT,
    STUB
}
