/*
 * Holds three int constants (a = 2, b = 3, c = 1), a lookup from the numbers 0 and 1, and a method
 * that returns all three.
 */
package com.google.android.libraries.navigation.internal.abc;

public final class c_2 {
    public static final int c;
    public static final int b;
    public static final int a;
    private static final int[] d;

    static {
        a = 2;
        b = 3;
        c = 1;
        d = new int[]{a, b, c};
    }

    // Maps a number to its constant; unknown numbers give 0.
    public static int a(int i) {
        // For example, a(0) gives 2, a(1) gives 3 and a(7) gives 0, so c is never returned here.
        if (i != 0) {
            return i != 1 ? 0 : b;
        }
        return a;
    }

    public static int[] values$ar$edu$30f794f1_0() {
        // A new array is built on each call, so a caller may change it without affecting later
        // calls.
        return new int[]{a, b, c};
    }
}
