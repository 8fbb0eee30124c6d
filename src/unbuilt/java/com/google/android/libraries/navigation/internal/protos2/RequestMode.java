/*
 * Int constants for two request modes, with helpers that name a mode and map wire numbers onto
 * modes.
 */
package com.google.android.libraries.navigation.internal.protos2;

public final class RequestMode {
    public static final int DEFAULT = 1;
    public static final int GET = 2;
    private static final int[] modes;

    static {
        modes = new int[]{DEFAULT, GET};
    }

    public static String toName(int mode) {
        if (mode != 1) {
            if (mode != 2) {
                // Unknown modes get the string "null", not a null reference.
                return "null";
            }
            return "GET";
        }
        return "DEFAULT";
    }

    /**
     * Shifts by one: 0 gives DEFAULT (1), 1 gives GET (2), and anything else gives 0.
     */
    public static int normalize(int number) {
        if (number != 0) {
            if (number != 1) {
                return 0;
            }
            return GET;
        }
        return DEFAULT;
    }

    public static int[] values() {
        return new int[]{DEFAULT, GET};
    }
}
