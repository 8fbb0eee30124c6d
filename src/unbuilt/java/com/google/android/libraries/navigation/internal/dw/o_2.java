/*
 * Refreshes a caller's state object from the controller w_2 and caches one strategy answer for
 * later queries. Method a copies the controller's p into the caller's state under p's lock, then
 * notifies every listener in i. Method b reports the cached answer only while p.f() holds.
 */
package com.google.android.libraries.navigation.internal.dw;

import com.google.android.libraries.navigation.internal.dg.ap_2;

import java.util.Set;

final class o_2 {
    final w_2 a;
    private boolean b;

    public o_2(w_2 controller) {
        this.a = controller;
        this.b = false;
    }

    public final void a(com.google.android.libraries.navigation.internal.ea.e_2 state) {
        // With no last location z, the caller's state is reset through b(), and neither the cached
        // flag nor the listeners are touched.
        if (this.a.z == null) {
            state.b();
            return;
        }
        // Cached here so that b() can answer without asking the strategy again.
        this.b = this.a.q.k(this.a.e.a());
        synchronized (this.a.p) {
            this.a.q.b(this.a.p);
            float f = 0.0f;
            // The time check depends on which clock the controller is configured to compare against.
            if (true == (this.a.b.j ? ap_2.b(this.a.p.l, this.a.d.c()) : ap_2.b(this.a.p.k, this.a.d.g().toEpochMilli()))) {
                f = 1.0f;
            }
            com.google.android.libraries.navigation.internal.ea.e_2 current = this.a.p;
            // j ends up 1.0 when ap_2.b accepts the stored timestamp against the matching clock,
            // otherwise 0.0.
            if (current.j != f) {
                current.j = f;
            }
            state.c(current);
        }
        for (com.google.android.libraries.navigation.internal.dx.e_2 listener : (Set<com.google.android.libraries.navigation.internal.dx.e_2>) this.a.i) {
            listener.a();
        }
    }

    public final boolean b() {
        synchronized (this.a.p) {
            if (!this.a.p.f()) {
                return false;
            }
        }
        return this.b;
    }
}
