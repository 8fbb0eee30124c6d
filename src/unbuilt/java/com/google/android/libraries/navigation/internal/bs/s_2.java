/*
 * Mutable builder for t_2: a and b are public fields set directly, while c and d go through
 * setters that each record a flag bit.
 */
package com.google.android.libraries.navigation.internal.bs;

final class s_2 extends ch_2 {
    public com.google.android.libraries.geo.mapcore.api.model.r_2 a;
    public int b;
    private long c;
    private int d;
    // Bit 1: c was set, bit 2: d was set.
    private byte e;

    public s_2() {}

    @Override
    public final ci_2 a() {
        if (e == 3) {
            com.google.android.libraries.geo.mapcore.api.model.r_2 a = this.a;
            if (a != null) {
                // Names shift here: the builder's c becomes t_2's b, d becomes c, and b becomes d;
                // b needs no flag and stays 0 if never set.
                return new t_2(a, c, d, b);
            }
        }
        throw new IllegalStateException();
    }

    @Override
    public final void b(long c) {
        this.c = c;
        e |= 1;
    }

    @Override
    public final void c(int d) {
        this.d = d;
        e |= 2;
    }
}
