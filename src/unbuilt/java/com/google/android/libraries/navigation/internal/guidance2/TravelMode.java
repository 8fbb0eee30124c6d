/*
 * Maps number 0 to MODE_ONE (1) and 1 to MODE_TWO (2), returning 0 for any other input such as 5.
 * values() builds a new two-element array on each call, so callers may change it freely.
 */
package com.google.android.libraries.navigation.internal.guidance2;

public final class TravelMode {
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    private static final int[] modeValues = {MODE_ONE, MODE_TWO};

    public static int fromNumber(int i) {
        if (i != 0) {
            if (i != 1) {
                return 0;
            }
            return MODE_TWO;
        }
        return MODE_ONE;
    }

    public static int[] values() {
        return new int[]{MODE_ONE, MODE_TWO};
    }
}
