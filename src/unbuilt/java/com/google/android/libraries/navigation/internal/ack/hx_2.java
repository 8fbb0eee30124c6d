/*
 * Defines the constant a = 1. The values method returns a new {1} array on each call, not b.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class hx_2 {
    public static final int a;
    private static final int[] b;

    static {
        a = 1;
        int[] allValues = new int[]{a};
        b = allValues;
    }

    public static int[] values$ar$edu$48ceb731_0() {
        return new int[]{1};
    }
}
