/*
 * Two constants carrying the numbers 3 and 4. b maps a number back to its constant and returns
 * null for anything else, such as 0 or 5; toString prints the number, not the name.
 */
package com.google.android.libraries.navigation.internal.aen;

public enum ba_2 implements com.google.android.libraries.navigation.internal.ado.bo_2 {
    SPHERICAL(3),
    CUBIC(4);

    private final int d;

    ba_2(int value) {
        d = value;
    }

    public static ba_2 b(int value) {
        if (value != 3) {
            if (value != 4) {
                return null;
            }
            return CUBIC;
        }
        return SPHERICAL;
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
