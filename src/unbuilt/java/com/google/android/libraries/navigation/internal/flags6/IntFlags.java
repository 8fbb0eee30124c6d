/*
 * Holds five int constants and hands out the set in the fixed order ONE, TWO, ZERO, THREE, FOUR.
 */
package com.google.android.libraries.navigation.internal.flags6;

public final class IntFlags {
    public static final int FOUR = 11;
    public static final int ONE = 15;
    public static final int THREE = 12;
    public static final int TWO = 32768;
    public static final int ZERO = 9;
    private static final int[] allFlags = {ONE, 32768, ZERO, THREE, FOUR};

    public static int[] copyFlags() {
        int[] iArr = allFlags;
        // Builds a new array on each call, so a caller that writes into the result leaves allFlags
        // unchanged.
        return new int[]{iArr[0], iArr[1], iArr[2], iArr[3], iArr[4]};
    }
}
