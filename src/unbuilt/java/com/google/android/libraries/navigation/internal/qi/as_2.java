/*
 * Adapts the byte-array callback bf_2 by forwarding received data, with the captured key and
 * callback, to bi_2.i.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class as_2 implements bf_2 {
    public final bi_2 a;
    public final bz_2 b;
    public final bl_2 c;

    public as_2(bi_2 tables,
                bz_2 resourceKey,
                bl_2 callback) {
        this.a = tables;
        this.b = resourceKey;
        this.c = callback;
    }

    @Override
    public final void a(byte[] data) {
        a.i(b, data, c);
    }
}
