/*
 * Holds two int codes, FIRST as 1 and SECOND as 2, with lookups from wire numbers and back to
 * text.
 */
package com.google.android.libraries.navigation.internal.guidance2;

public final class StatusCode {
    public static final int FIRST;
    public static final int SECOND;
    private static final int[] VALUES;

    static {
        FIRST = 1;
        SECOND = 2;
        VALUES = new int[]{FIRST, SECOND};
    }

    /**
     * Throws NullPointerException on 0 and returns any other value unchanged, so an unknown result
     * from forNumber cannot slip through.
     */
    public static int requireNonZero(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value;
    }

    // Maps a wire number to its code; 0 stands for an unknown number.
    public static int forNumber(int number) {
        if (number != 0) {
            if (number != 1) {
                return 0;
            }
            return SECOND;
        }
        return FIRST;
    }

    /**
     * Gives the wire number as text; for example SECOND, which is 2, yields "1", the number that
     * forNumber maps back to SECOND.
     */
    public static String getEnumName(int value) {
        return Integer.toString(value - 1);
    }

    public static int[] values() {
        return new int[]{FIRST, SECOND};
    }
}
