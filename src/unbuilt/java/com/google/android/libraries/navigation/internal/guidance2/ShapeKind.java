/*
 * Defines five int shape constants and maps wire numbers onto them, each constant being one above
 * its wire number.
 */
package com.google.android.libraries.navigation.internal.guidance2;

public final class ShapeKind {
    public static final int SHAPE_LINE;
    public static final int SHAPE_NUMBER_2;
    public static final int SHAPE_NUMBER_3;
    public static final int SHAPE_NUMBER_4;
    @Deprecated
    public static final int SHAPE_LEGACY;
    private static final int[] SHAPE_VALUES;

    static {
        SHAPE_LINE = 1;
        SHAPE_NUMBER_2 = 3;
        SHAPE_NUMBER_3 = 4;
        SHAPE_NUMBER_4 = 5;
        SHAPE_LEGACY = 2;
        SHAPE_VALUES = new int[]{SHAPE_LINE, SHAPE_NUMBER_2, SHAPE_NUMBER_3, SHAPE_NUMBER_4, SHAPE_LEGACY};
    }

    // Maps a wire number to its constant; 0 when the number is unknown.
    public static int forNumber(int i) {
        // Traced: forNumber(1) returns SHAPE_LEGACY, 2; forNumber(3) returns the literal 4, equal
        // to SHAPE_NUMBER_3; forNumber(5) or any negative number returns 0.
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? 0 : 5 : 4 : 3 : SHAPE_LEGACY : SHAPE_LINE;
    }

    /**
     * Builds a fresh array on each call, with SHAPE_LEGACY last rather than in value order, so a
     * caller may change it freely.
     */
    public static int[] values() {
        return new int[]{SHAPE_LINE, SHAPE_NUMBER_2, SHAPE_NUMBER_3, SHAPE_NUMBER_4, SHAPE_LEGACY};
    }
}
