/*
 * Base for NAVIGATION_POI events that hold a key and a poi. equals requires the exact same runtime
 * class plus keys that an_2.a accepts, and it ignores the poi, so an o_2 and an n_2 are never
 * equal. l() and m() both return true.
 */
package com.google.android.libraries.navigation.internal.sy;

import com.google.android.libraries.navigation.internal.route.be_2;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public abstract class p_2<T extends com.google.android.libraries.navigation.internal.rt.g_2> extends a_2 {
    public final com.google.android.libraries.navigation.internal.rt.g_2 a;
    public final com.google.android.libraries.navigation.internal.ro.b_2 b;

    public p_2(com.google.android.libraries.navigation.internal.rt.g_2 key,
            com.google.android.libraries.navigation.internal.ro.b_2 poi) {
        this.a = key;
        this.b = poi;
    }

    /**
     * Passes as_2.a whether the tracker is null or reports k() as true; a null tracker skips the
     * k() call.
     */
    public static final void f(be_2 tracker) {
        as_2.a(tracker == null || tracker.k());
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof p_2) {
            p_2<?> otherEvent = (p_2<?>) other;
            // Comparing classes exactly, rather than with instanceof, keeps equals symmetric
            // across subclasses.
            if (otherEvent.getClass() == getClass() && an_2.a(this.a, otherEvent.a)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the key alone, matching equals. A null key hashes to 0.
        return this.a == null ? 0 : this.a.hashCode();
    }

    @Override
    public final r_2 i() {
        return r_2.NAVIGATION_POI;
    }

    @Override
    public final boolean l() {
        return true;
    }

    @Override
    public final boolean m() {
        return true;
    }
}
