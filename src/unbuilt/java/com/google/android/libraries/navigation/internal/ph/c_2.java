/*
 * Exposes nine aep.a_2 handles through the methods it overrides from oc.a_2 and oc.b_2, calling
 * the matching handle's a() on each request and casting the result, so nothing is read in the
 * constructor. The mapping does not follow letter order: a() reads f, b() reads a, c() reads c,
 * d() reads g, e() reads e, f() reads d and j() reads h. g() and i() pass item.a() to the nz.af_2
 * from b unless the ao_2 from i reports a value, and h() drives the objects behind a and f.
 */
package com.google.android.libraries.navigation.internal.ph;

import android.graphics.Point;

import com.google.android.libraries.navigation.internal.nt.h_2;

final class c_2 implements com.google.android.libraries.navigation.internal.oc.a_2,
        com.google.android.libraries.navigation.internal.oc.b_2 {
    private final com.google.android.libraries.navigation.internal.aep.a_2 a;
    private final com.google.android.libraries.navigation.internal.aep.a_2 b;
    private final com.google.android.libraries.navigation.internal.aep.a_2 c;
    private final com.google.android.libraries.navigation.internal.aep.a_2 d;
    private final com.google.android.libraries.navigation.internal.aep.a_2 e;
    private final com.google.android.libraries.navigation.internal.aep.a_2 f;
    private final com.google.android.libraries.navigation.internal.aep.a_2 g;
    private final com.google.android.libraries.navigation.internal.aep.a_2 h;
    private final com.google.android.libraries.navigation.internal.aep.a_2 i;

    /**
     * All nine parameters share one type, so swapping two still compiles, but the accessors then
     * cast the wrong objects and throw ClassCastException or act on the wrong target.
     */
    public c_2(com.google.android.libraries.navigation.internal.aep.a_2 a,
            com.google.android.libraries.navigation.internal.aep.a_2 b,
            com.google.android.libraries.navigation.internal.aep.a_2 c,
            com.google.android.libraries.navigation.internal.aep.a_2 d,
            com.google.android.libraries.navigation.internal.aep.a_2 e,
            com.google.android.libraries.navigation.internal.aep.a_2 f,
            com.google.android.libraries.navigation.internal.aep.a_2 g,
            com.google.android.libraries.navigation.internal.aep.a_2 h,
            com.google.android.libraries.navigation.internal.aep.a_2 i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.v.c_2 a() {
        return (com.google.android.libraries.navigation.internal.v.c_2) f.a();
    }

    @Override
    public final h_2 b() {
        return (h_2) a.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nu.f_2 c() {
        return (com.google.android.libraries.navigation.internal.nu.f_2) c.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ov.s_2 d() {
        return (com.google.android.libraries.navigation.internal.ov.s_2) g.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.od.e_2 e() {
        return (com.google.android.libraries.navigation.internal.od.e_2) e.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.oh.g_2 f() {
        return (com.google.android.libraries.navigation.internal.oh.g_2) d.a();
    }

    /**
     * The check on i comes first, so when it holds a value neither b is resolved nor item.a()
     * called.
     */
    @Override
    public final void g(com.google.android.libraries.navigation.internal.oh.j_2 item) {
        // Nothing is registered while the optional value is present.
        if (((com.google.android.libraries.navigation.internal.yg.ao_2) i.a()).g()) {
            return;
        }
        ((com.google.android.libraries.navigation.internal.nz.af_2) b.a()).d(item.a());
    }

    /**
     * Runs h() on the h_2 behind a before a() on the v.c_2 behind f; b() and a() above read those
     * same two handles.
     */
    @Override
    public final void h() {
        h_2 value = (h_2) a.a();
        new Point();
        ((h_2) a.a()).h();
        ((com.google.android.libraries.navigation.internal.v.c_2) f.a()).a();
    }

    /**
     * Mirrors g(): the same check on i, the same b handle and item.a() argument, but calls h
     * instead of d; the check is made afresh on each call rather than stored.
     */
    @Override
    public final void i(com.google.android.libraries.navigation.internal.oh.j_2 item) {
        if (((com.google.android.libraries.navigation.internal.yg.ao_2) i.a()).g()) {
            return;
        }
        ((com.google.android.libraries.navigation.internal.nz.af_2) b.a()).h(item.a());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qt.a_2 j() {
        return (com.google.android.libraries.navigation.internal.qt.a_2) h.a();
    }
}
