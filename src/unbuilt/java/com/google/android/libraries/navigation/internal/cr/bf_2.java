/*
 * Pairs a bitmap with a slot that holds at most one installed supplier, whose value is the
 * bitmap's resource built by be_2 through the bj_2 cache. a() installs a supplier if the slot is
 * empty and returns its value; b() empties the slot and passes that value to the cache's b.k.
 */
package com.google.android.libraries.navigation.internal.cr;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;

import java.util.concurrent.atomic.AtomicReference;

public final class bf_2 {
    final bj_2 b;
    private final AtomicReference c;
    public final Bitmap a;

    public bf_2(bj_2 cache, Bitmap a) {
        b = cache;
        c = new AtomicReference<>();
        this.a = a;
    }

    /** Creates the resource for the bitmap once and returns it. */
    final com.google.android.libraries.navigation.internal.nz.am_2 a() {
        bs_2 supplier = bx_2.a(new be_2(this));
        AtomicReference ref;
        do {
            ref = this.c;
        } while (!ref.compareAndSet(null, supplier) && ref.get() == null);
        bs_2 current = (bs_2) this.c.get();
        com.google.android.libraries.navigation.internal.yg.as_2.q(current);
        return (com.google.android.libraries.navigation.internal.nz.am_2) current.a();
    }

    /** Hands a created resource back to the cache. */
    final void b() {
        // getAndSet lets only one concurrent caller see the old supplier, and an empty slot makes
        // the call do nothing.
        bs_2 previous = (bs_2) c.getAndSet(null);
        if (previous != null) {
            bj_2 cache = this.b;
            com.google.android.libraries.navigation.internal.nz.am_2 resource = (com.google.android.libraries.navigation.internal.nz.am_2) previous.a();
            cache.b.k(resource);
        }
    }
}
