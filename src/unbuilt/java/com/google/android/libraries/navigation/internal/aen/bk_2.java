/*
 * Two constants carrying 3 and 4 in the public field c. b maps a number back to its constant and
 * returns null otherwise, for example for 5; toString prints the number, not the name.
 */
package com.google.android.libraries.navigation.internal.aen;

public enum bk_2 implements com.google.android.libraries.navigation.internal.ado.bo_2 {
    SPHERICAL(3),
    CUBIC(4);

    public final int c;

    bk_2(int value) {
        c = value;
    }

    public static bk_2 b(int value) {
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
        return c;
    }

    @Override
    public final String toString() {
        return Integer.toString(c);
    }
}
