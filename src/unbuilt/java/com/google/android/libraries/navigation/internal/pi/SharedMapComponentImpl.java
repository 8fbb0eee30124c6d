/*
 * Builds the map collaborators shared through the a_2 interface and hands them out through plain
 * getters. The constructor reads everything from the nw.a_2 component and the passed settings,
 * options, location source, resources and model. It builds the ps.d_2, bn_2 and ce_2 objects and
 * wraps the d_2, f_2, g_2 and h_2 suppliers with bx_2.a. The h_2 supplier held in j backs both the
 * ot.e_2 stored in d and every l() call. Construction runs inside a tracing section that is closed
 * whether it finishes or throws.
 */
package com.google.android.libraries.navigation.internal.pi;

import com.google.android.libraries.geo.mapcore.api.model.ba_2;
import com.google.android.libraries.navigation.internal.nv.a_2;
import com.google.android.libraries.navigation.internal.support.c_2;
import com.google.android.libraries.navigation.internal.styling2.cm_2;
import com.google.android.libraries.navigation.internal.styling2.x_2;
import com.google.android.libraries.navigation.internal.cache.bn_2;
import com.google.android.libraries.navigation.internal.cache.bt_2;
import com.google.android.libraries.navigation.internal.cache.ce_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;

public final class SharedMapComponentImpl implements a_2 {
    private final c_2 b;
    private final com.google.android.libraries.navigation.internal.qm.h_2 e;
    private final com.google.android.libraries.navigation.internal.qo.a_2 l;
    private final ba_2 h;
    public final com.google.android.libraries.navigation.internal.nw.a_2 a;
    private final com.google.android.libraries.navigation.internal.ps.d_2 c;
    private final x_2 f;
    private final bs_2 k;
    private final ce_2 g;
    private final com.google.android.libraries.navigation.internal.qh.a_2 i;
    private final bs_2 j;
    private final com.google.android.libraries.navigation.internal.ot.e_2 d;

    public SharedMapComponentImpl(com.google.android.libraries.navigation.internal.nw.a_2 component,
            com.google.android.libraries.navigation.internal.qm.h_2 settings, bt_2 navOptions,
            com.google.android.libraries.navigation.internal.qj.a_2 locationSource,
            com.google.android.libraries.navigation.internal.qo.a_2 resources, ba_2 mapModel) {
        // Built before the tracing section opens; ce_2 later receives this same instance, so it
        // must exist before g is built.
        this.b = new c_2(component::H);
        this.e = settings;
        this.l = resources;
        this.h = mapModel;
        // The span may be null; the section is ended only when a span was returned, on both the
        // success and the failure path.
        com.google.android.libraries.navigation.internal.np.d_2 span = com.google.android.libraries.navigation.internal.np.e_2.b("SharedMapComponentImpl.<init>");
        try {
            this.a = component;
            // The d_2 supplier, wrapped by bx_2.a, becomes the third ps.d_2 argument.
            bs_2 checkSupplier = bx_2.a(new d_2(component));
            this.c = new com.google.android.libraries.navigation.internal.ps.d_2(component.u(), component.F(), checkSupplier);
            com.google.android.libraries.navigation.internal.ge.a_2 baseMapLazy = com.google.android.libraries.navigation.internal.ge.a_2.b(new e_2(component,
                    settings, locationSource));
            // I() is handed to ge.a_2.b as a lambda, while E() is obtained now and wrapped with
            // ge.a_2.c; H() is passed as a lambda and baseMapLazy carries the e_2 supplier.
            this.f = new bn_2(component.aa(), () -> component.H(), com.google.android.libraries.navigation.internal.ge.a_2.b(() -> component.I()),
                    com.google.android.libraries.navigation.internal.ge.a_2.c(component.E()), component.Q(), baseMapLazy, component.F());
            // k must be assigned before ce_2 is built because ce_2 receives this.k; q() exposes
            // the same supplier.
            this.k = bx_2.a(new f_2(component));
            // g_2 gets this object, not the component; its supplier reads the public field a,
            // which is already assigned above, so calling it during construction still finds the
            // component.
            this.g = new ce_2(component.r().getResources(), mapModel, locationSource, component.ab(),
                    com.google.android.libraries.navigation.internal.ge.a_2.c(component.y()), component.u(), component.E(), () -> component.H(),
                    component.aa(), this.b, component.F(), component.S(), component.Q(), this.k, bx_2.a(new g_2(this)),
                    com.google.android.libraries.navigation.internal.ge.a_2.c(component.z()),
                    com.google.android.libraries.navigation.internal.ge.a_2.c(component.v()), navOptions, component.V(), component.U(), component.X(),
                    component.x());
            this.i = new com.google.android.libraries.navigation.internal.qh.a_2();
            this.j = bx_2.a(new h_2(component));
            this.d = new com.google.android.libraries.navigation.internal.ot.e_2(this.j);
        } catch (Throwable t) {
            if (span != null) {
                try {
                    tracing.Tracer.endSection();
                } catch (Throwable suppressed) {
                    t.addSuppressed(suppressed);
                }
            }
            throw t;
        }
        if (span != null) {
            tracing.Tracer.endSection();
        }
    }

    @Override
    public final ba_2 g() {
        return h;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ot.e_2 h() {
        return d;
    }

    @Override
    public final c_2 i() {
        return b;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ps.d_2 j() {
        return c;
    }

    @Override
    public final x_2 k() {
        return f;
    }

    @Override
    public final cm_2 l() {
        // Calls the h_2-backed supplier each time; h_2 builds a cm_2 and calls b() on it, so
        // whether callers share one instance depends on bx_2.a.
        return (cm_2) j.a();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qh.a_2 m() {
        return i;
    }

    @Override
    public final ce_2 n() {
        return g;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qm.h_2 o() {
        return e;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qo.a_2 p() {
        return l;
    }

    @Override
    public final bs_2 q() {
        return k;
    }
}
