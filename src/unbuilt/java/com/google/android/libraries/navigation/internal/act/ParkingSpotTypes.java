/*
 * Int constants 1 to 8, three of them deprecated, with a lookup that validates a number and a
 * getter that lists them all.
 */
package com.google.android.libraries.navigation.internal.act;

public final class ParkingSpotTypes {
    public static final int SPOT_TYPE_1 = 1;
    public static final int SPOT_TYPE_2 = 2;
    @Deprecated
    public static final int SPOT_TYPE_3 = 3;
    @Deprecated
    public static final int SPOT_TYPE_4 = 4;
    public static final int SPOT_TYPE_5 = 5;
    @Deprecated
    public static final int SPOT_TYPE_6 = 6;
    public static final int SPOT_TYPE_7 = 7;
    public static final int SPOT_TYPE_8 = 8;
    /**
     * Same order as values(): 5 comes before the deprecated 3, 4 and 6, so this is not numeric
     * order.
     */
    private static final int[] ALL_TYPES = new int[]{SPOT_TYPE_1, SPOT_TYPE_2, SPOT_TYPE_5, SPOT_TYPE_3,
            SPOT_TYPE_4, SPOT_TYPE_6, SPOT_TYPE_7, SPOT_TYPE_8};

    /**
     * Returns its argument for 1 to 8 and 0 otherwise, so 0 works as a not-found marker, which
     * ParkingDifficultyVerifier tests for.
     */
    public static int forNumber(int i) {
        switch (i) {
            case 1:
                return SPOT_TYPE_1;
            case 2:
                return SPOT_TYPE_2;
            case 3:
                return SPOT_TYPE_3;
            case 4:
                return SPOT_TYPE_4;
            case 5:
                return SPOT_TYPE_5;
            case 6:
                return SPOT_TYPE_6;
            case 7:
                return SPOT_TYPE_7;
            case 8:
                return SPOT_TYPE_8;
            default:
                return 0;
        }
    }

    /**
     * Builds a new array on each call, so a caller that alters it cannot affect later results.
     */
    public static int[] values() {
        return new int[]{SPOT_TYPE_1, SPOT_TYPE_2, SPOT_TYPE_5, SPOT_TYPE_3,
                SPOT_TYPE_4, SPOT_TYPE_6, SPOT_TYPE_7, SPOT_TYPE_8};
    }
}
