/*
 * Defines two int constants and a lookup from a zero-based index to them.
 */
package com.google.android.libraries.navigation.internal.messages3;

public final class RouteOptionEnum {
    private static final int[] VALUES_ARRAY;
    public static final int FIRST;
    public static final int SECOND;
    static {
        FIRST = 1;
        SECOND = 2;
        VALUES_ARRAY = new int[]{FIRST, SECOND};
    }
    /**
     * forNumber(0) returns 1 (FIRST), forNumber(1) returns 2 (SECOND), and any other input, such
     * as 2, returns 0.
     */
    public static int forNumber(int number) {
        switch (number) {
            case 0: {
                return FIRST;
            }
            case 1: {
                return SECOND;
            }
            default: {
                return 0;
            }
        }
    }
    public static int[] values() {
        return new int[]{FIRST, SECOND};
    }
}
