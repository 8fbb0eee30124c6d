/*
 * Adapts the string callback be_2 by passing the received string to bi_2.f, with null as the third
 * argument.
 */
package com.google.android.libraries.navigation.internal.qi;

public final class at_2 implements be_2 {
    public final bi_2 a;
    public final bz_2 b;
    public final bl_2 c;

    public at_2(bi_2 tables,
                bz_2 resourceKey,
                bl_2 callback) {
        this.a = tables;
        this.b = resourceKey;
        this.c = callback;
    }

    @Override
    public final void a(String data) {
        a.f(b, c, null, data);
    }
}
