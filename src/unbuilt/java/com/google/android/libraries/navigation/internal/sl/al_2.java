/*
 * Keeps one mutable g_2 guidance state and, under this object's lock, updates it as steps,
 * locations and status changes arrive, then hands the engine a fresh h_2 snapshot built from it.
 * a() and b() discard the state by allocating a new g_2, which leaves step j null. While j is
 * null, e, f, g and m publish nothing, whereas h, i, j and k set j themselves and always publish.
 * j also forwards a second snapshot with the triggering event to the engine's a().
 */
package com.google.android.libraries.navigation.internal.sl;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.route.bo_2;
import com.google.android.libraries.navigation.internal.route.bw_2;

public final class al_2 implements com.google.android.libraries.navigation.internal.sf.b_2 {
    /**
     * Replaced wholesale on reset rather than cleared; read and written only inside synchronized
     * code.
     */
    private com.google.android.libraries.navigation.internal.sy.g_2 b = new com.google.android.libraries.navigation.internal.sy.g_2();
    private final com.google.android.libraries.geo.navcore.guidance.impl.w_2 a;

    public al_2(com.google.android.libraries.geo.navcore.guidance.impl.w_2 engine) {
        this.a = engine;
    }

    /**
     * Callers hold the lock; each call builds a new h_2 from the live state and passes it to the
     * engine's c().
     */
    private final void n() {
        com.google.android.libraries.navigation.internal.sy.g_2 current = this.b;
        com.google.android.libraries.navigation.internal.sy.h_2 snapshot = new com.google.android.libraries.navigation.internal.sy.h_2(current);
        a.c(snapshot);
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.sf.c_2 sessionInfo) {
        // Starts a new session from empty state; only when the session info carries a d_2 is its b
        // copied into field i.
        com.google.android.libraries.navigation.internal.sy.g_2 fresh = b = new com.google.android.libraries.navigation.internal.sy.g_2();
        com.google.android.libraries.navigation.internal.se.d_2 session = sessionInfo.c;
        if (session != null) {
            fresh.i = session.b;
            return;
        }
    }

    @Override
    public final synchronized void b(boolean z) {
        // The flag is ignored; any call drops all state, including the current step.
        b = new com.google.android.libraries.navigation.internal.sy.g_2();
    }

    final synchronized com.google.android.libraries.navigation.internal.dg.o_2 c() {
        return b.a;
    }

    final synchronized com.google.android.libraries.navigation.internal.sy.m_2 d() {
        return b.j;
    }

    /**
     * The paused flag is stored even without a step. Example: right after a reset, e(true) sets d
     * but publishes nothing until h, i, j or k supplies a step.
     */
    final synchronized void e(boolean paused) {
        b.d = paused;
        if (!l()) {
            return;
        }
        n();
    }

    /**
     * Marks g only when a step exists; otherwise neither state nor engine is touched.
     */
    public final synchronized void f() {
        if (!l()) {
            return;
        }
        b.g = true;
        n();
    }

    /**
     * Needs an existing step, then records the new one with f set and g taken from the caller.
     */
    final synchronized void g(com.google.android.libraries.navigation.internal.sy.m_2 step, boolean finished) {
        if (!l()) {
            return;
        }
        com.google.android.libraries.navigation.internal.sy.g_2 st = this.b;
        st.j = step;
        st.f = true;
        st.g = finished;
        n();
    }

    /**
     * Runs without the step check. A null location keeps the previous a; c is set for an ONLINE
     * step but never cleared here, while f, g, h and e are reset.
     */
    final synchronized void h(com.google.android.libraries.navigation.internal.sy.m_2 step,
            com.google.android.libraries.navigation.internal.dg.o_2 location) {
        com.google.android.libraries.navigation.internal.sy.g_2 st = this.b;
        st.j = step;
        if (location != null) {
            st.a = location;
        }
        st.f = false;
        st.g = false;
        st.h = false;
        if (step.a().O == com.google.android.libraries.navigation.internal.bs.bc_2.ONLINE) {
            this.b.c = true;
        }
        this.b.e = false;
        n();
    }

    /**
     * Like h, but sets h true and leaves location, c and e unchanged.
     */
    final synchronized void i(com.google.android.libraries.navigation.internal.sy.m_2 step) {
        com.google.android.libraries.navigation.internal.sy.g_2 st = this.b;
        st.j = step;
        st.f = false;
        st.g = false;
        st.h = true;
        n();
    }

    /**
     * Stores the location in a and through st.a(location), fills the road name, then publishes
     * twice: through n() to c(), and with the event to the engine's a().
     */
    final synchronized void j(com.google.android.libraries.navigation.internal.sy.m_2 step,
            com.google.android.libraries.navigation.internal.dg.o_2 location,
            com.google.android.libraries.navigation.internal.rn.b_2 event) {
        com.google.android.libraries.navigation.internal.sy.g_2 st = this.b;
        st.j = step;
        st.a = location;
        st.a(location);
        com.google.android.libraries.navigation.internal.ro.b_2 rr = step.c();
        if (rr != null) {
            String currentName = this.b.b;
            // An existing non-empty name is kept, so the first resolvable road name stays until
            // the state is reset.
            if (currentName == null || TextUtils.isEmpty(currentName)) {
                // No name is written when step.c() is null, the lookup finds no road, or the road
                // has no name.
                bo_2 road = bw_2.c(rr.c);
                String name;
                if (road == null) {
                    name = null;
                } else {
                    name = road.e();
                }
                if (name != null) {
                    this.b.b = name;
                }
            }
        }
        n();
        com.google.android.libraries.navigation.internal.sy.g_2 st2 = this.b;
        com.google.android.libraries.navigation.internal.sy.h_2 snapshot = new com.google.android.libraries.navigation.internal.sy.h_2(st2);
        this.a.a(snapshot, event);
    }

    /**
     * Sets the step unconditionally, so it can make l() true again after a reset.
     */
    final synchronized void k(com.google.android.libraries.navigation.internal.sy.m_2 step) {
        b.j = step;
        n();
    }

    /**
     * Takes the lock itself so it can be called from outside; calls from synchronized methods
     * reenter the same monitor.
     */
    final boolean l() {
        com.google.android.libraries.navigation.internal.sy.m_2 step;
        synchronized (this) {
            step = b.j;
        }
        return step != null;
    }

    /**
     * Status aq_2.b clears c, aq_2.c sets e, and any other value leaves both; f and g are always
     * cleared once a step exists.
     */
    final synchronized void m(int status, com.google.android.libraries.navigation.internal.sy.m_2 step) {
        if (!l()) {
            return;
        }
        com.google.android.libraries.navigation.internal.sy.g_2 st = this.b;
        st.j = step;
        if (status == com.google.android.libraries.geo.navcore.guidance.impl.aq_2.b) {
            st.c = false;
        } else if (status == com.google.android.libraries.geo.navcore.guidance.impl.aq_2.c) {
            st.e = true;
        }
        st.f = false;
        st.g = false;
        n();
    }
}
