/*
 * Returns a fresh table that e_2.d indexes by a theme value to get mode 1, 2 or 3.
 */
package com.google.android.libraries.navigation.internal.aj;

final class d_2 {
    public static int[] a() {
        return new int[]{1, 2, 3};
    }
}
