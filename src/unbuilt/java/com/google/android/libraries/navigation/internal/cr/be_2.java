/*
 * Supplier that casts its bf_2 holder's cache field c to ny.h_2 and calls f with the holder's
 * bitmap.
 */
package com.google.android.libraries.navigation.internal.cr;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class be_2 implements bs_2 {
    public final bf_2 a;

    public be_2(bf_2 a) {
        this.a = a;
    }

    @Override
    public final Object a() {
        bf_2 holder = this.a;
        return ((com.google.android.libraries.navigation.internal.ny.h_2) holder.b.c).f(holder.a);
    }
}
