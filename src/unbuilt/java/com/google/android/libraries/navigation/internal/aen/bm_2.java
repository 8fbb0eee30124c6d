/*
 * Two constants carrying 0 and 1 in the public field c. b maps a number back to its constant and
 * returns null for anything else, such as 2; toString prints the number, not the name.
 */
package com.google.android.libraries.navigation.internal.aen;

public enum bm_2 implements com.google.android.libraries.navigation.internal.ado.bo_2 {
    UNKNOWN_SEARCH_FILTER(0),
    OUTDOOR(1);

    public final int c;

    bm_2(int value) {
        c = value;
    }

    public static bm_2 b(int value) {
        if (value != 0) {
            if (value != 1) {
                return null;
            }
            return OUTDOOR;
        }
        return UNKNOWN_SEARCH_FILTER;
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
