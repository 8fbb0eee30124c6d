/*
 * Holds int constants for usage levels, 1 for UNKNOWN and 2 through 6 for the rest, with helpers
 * to list them and convert one to a number.
 */
package com.google.android.libraries.navigation.internal.usage;

public final class UsageLevelEnum {
    public static final int VALUE_TWO = 2;
    public static final int VALUE_THREE = 3;
    public static final int VALUE_FOUR = 4;
    public static final int VALUE_FIVE = 5;
    public static final int VALUE_SIX = 6;
    public static final int UNKNOWN = 1;
    private static final int[] ALL_VALUES;

    static {
        int[] allValues = {VALUE_TWO, VALUE_THREE, VALUE_FOUR, VALUE_FIVE, VALUE_SIX, UNKNOWN};
        ALL_VALUES = allValues;
    }

    // Maps a value to its wire number, which is two below the stored value.
    public static int getNumber(int value) {
        // Only 1 is rejected. VALUE_TWO gives 0 and VALUE_SIX gives 4, and input outside the
        // constants, such as 9, returns 7 without a check.
        if (value == UNKNOWN) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value - 2;
    }

    public static int[] values() {
        // A new array is built on each call, so callers may change it freely.
        return new int[]{VALUE_TWO, VALUE_THREE, VALUE_FOUR, VALUE_FIVE, VALUE_SIX, UNKNOWN};
    }
}
