/*
 * Two constants carrying the numbers 1 and 2. b maps a number back to its constant and returns
 * null for anything else, such as 0 or 3; toString prints the number, not the name.
 */
package com.google.android.libraries.navigation.internal.aen;

public enum as_2 implements com.google.android.libraries.navigation.internal.ado.bo_2 {
    GOOGLE(1),
    IMMERSIVE(2);

    private final int d;

    as_2(int value) {
        d = value;
    }

    public static as_2 b(int value) {
        if (value != 1) {
            if (value != 2) {
                return null;
            }
            return IMMERSIVE;
        }
        return GOOGLE;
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
