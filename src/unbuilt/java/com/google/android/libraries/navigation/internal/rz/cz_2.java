/*
 * Outcome produced by cs_2: either true with the fetched r_2 state, or false with null.
 */
package com.google.android.libraries.navigation.internal.rz;

final class cz_2 {
    final boolean a;
    final r_2 b;

    public cz_2(boolean success, r_2 reason) {
        this.a = success;
        this.b = reason;
    }
}
