/*
 * Wraps a single long value, with a class-wide logger created once when the class loads.
 */
package com.google.android.libraries.navigation.internal.timing2;

import com.google.android.libraries.navigation.internal.mh.b_2;

public final class Duration2 {
    private static final com.google.android.libraries.navigation.internal.mg.b_2 LOGGER = new b_2();
    final long value;

    public Duration2(long j) {
        this.value = j;
    }
}
