/*
 * Maps incoming numbers onto the FIRST and SECOND constants, with 0 returned for any number it
 * does not recognise.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class ProtoEnumOption {
    public static final int FIRST;
    public static final int SECOND;
    private static final int[] VALUES;

    static {
        FIRST = 1;
        SECOND = 2;
        int[] intValues = new int[]{FIRST, SECOND};
        VALUES = intValues;
    }

    /**
     * Shifts by one: 0 gives FIRST (1), 1 gives SECOND (2), and every other input, negatives
     * included, gives 0.
     */
    public static int forNumber(int i) {
        if (i != 0) {
            if (i == 1) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    public static int[] values() {
        return new int[]{FIRST, SECOND};
    }
}
