/*
 * Supplier that asks the holder's cache, through its c field, for the resource of the holder's
 * fy_2 message.
 */
package com.google.android.libraries.navigation.internal.cr;

import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class bh_2 implements bs_2 {
    public final bi_2 a;

    public bh_2(bi_2 a) {
        this.a = a;
    }

    @Override
    public final Object a() {
        bi_2 holder = this.a;
        return holder.b.c.c(holder.a);
    }
}
