/*
 * Two constants carrying the numbers 0 and 1. b maps a number back to its constant and returns
 * null otherwise, for example for -1 or 2; toString prints the number rather than the name.
 */
package com.google.android.libraries.navigation.internal.aen;

public enum bc_2 implements com.google.android.libraries.navigation.internal.ado.bo_2 {
    OUTDOOR(0),
    INDOOR(1);

    private final int d;

    bc_2(int number) {
        d = number;
    }

    public static bc_2 b(int number) {
        if (number != 0) {
            if (number != 1) {
                return null;
            }
            return INDOOR;
        }
        return OUTDOOR;
    }

    @Override
    public final int a() {
        return d;
    }

    @Override
    public final String toString() {
        return Integer.toString(d);
    }
}
