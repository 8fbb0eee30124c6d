/*
 * Holds one nullable Integer, starting as null, whose reads and writes are synchronized on the
 * instance.
 */
package com.google.android.libraries.navigation.internal.impressions;

public final class h_2 {

    private Integer a = null;

    public h_2() {
    }

    public final synchronized Integer a() {
        return this.a;
    }

    // Replaces the value.
    public final synchronized void b(Integer num) {
        this.a = num;
    }
}
