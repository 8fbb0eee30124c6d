/*
 * Pairs an fy_2 message with a slot that holds at most one installed supplier, built from bh_2,
 * whose value is the message's resource from the bj_2 cache. a() fills an empty slot and returns
 * the installed supplier's value; b() empties the slot and hands that value to the cache's b.k, so
 * a later a() installs a new supplier.
 */
package com.google.android.libraries.navigation.internal.cr;

import com.google.android.libraries.navigation.internal.messages5.fy_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;

import java.util.concurrent.atomic.AtomicReference;

final class bi_2 {
    final bj_2 b;
    private final AtomicReference c;
    public final fy_2 a;

    public bi_2(bj_2 cache, fy_2 a) {
        b = cache;
        c = new AtomicReference<>();
        this.a = a;
    }

    /** Creates the resource for the message once and returns it. */
    final com.google.android.libraries.navigation.internal.nz.am_2 a() {
        bs_2 supplier = bx_2.a(new bh_2(this));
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
        // Only the caller whose getAndSet takes the old supplier hands its value back; when the
        // slot is already empty, nothing happens.
        bs_2 previous = (bs_2) c.getAndSet(null);
        if (previous != null) {
            bj_2 cache = this.b;
            com.google.android.libraries.navigation.internal.nz.am_2 resource = (com.google.android.libraries.navigation.internal.nz.am_2) previous.a();
            cache.b.k(resource);
        }
    }
}
