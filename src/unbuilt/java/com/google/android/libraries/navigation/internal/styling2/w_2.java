/*
 * Factory that, on each a() call, resolves twenty-two providers in field order and builds an
 * nt.h_2 from eleven of the results. a and b are read as held instances through aes.g_2, while d,
 * g and i are wrapped with aes.e_2.c and passed on in that wrapped form. e, f and u are also
 * wrapped, and r and s are resolved through the ne.b_2 and ib.ae casts, but none of those five
 * results reaches h_2. t must yield a non-null oa.p_2, or the call fails before h_2 is created.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.api.model.ba_2;
import com.google.android.libraries.navigation.internal.nt.h_2;
import com.google.android.libraries.navigation.internal.proto.gn_2;

import java.util.Objects;

public final class w_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    /**
     * Fields a through v keep the constructor's argument order; a() depends on that order, so
     * swapping two constructor arguments changes which value each h_2 parameter receives.
     */
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;
    private final com.google.android.libraries.navigation.internal.afp.a_2 d;
    private final com.google.android.libraries.navigation.internal.afp.a_2 e;
    private final com.google.android.libraries.navigation.internal.afp.a_2 f;
    private final com.google.android.libraries.navigation.internal.afp.a_2 g;
    private final com.google.android.libraries.navigation.internal.afp.a_2 h;
    private final com.google.android.libraries.navigation.internal.afp.a_2 i;
    private final com.google.android.libraries.navigation.internal.afp.a_2 j;
    private final com.google.android.libraries.navigation.internal.afp.a_2 k;
    private final com.google.android.libraries.navigation.internal.afp.a_2 l;
    private final com.google.android.libraries.navigation.internal.afp.a_2 m;
    private final com.google.android.libraries.navigation.internal.afp.a_2 n;
    private final com.google.android.libraries.navigation.internal.afp.a_2 o;
    private final com.google.android.libraries.navigation.internal.afp.a_2 p;
    private final com.google.android.libraries.navigation.internal.afp.a_2 q;
    private final com.google.android.libraries.navigation.internal.afp.a_2 r;
    private final com.google.android.libraries.navigation.internal.afp.a_2 s;
    private final com.google.android.libraries.navigation.internal.afp.a_2 t;
    private final com.google.android.libraries.navigation.internal.afp.a_2 u;
    private final com.google.android.libraries.navigation.internal.afp.a_2 v;

    /**
     * Stores each provider without resolving it; nothing is read until a() runs.
     */
    public w_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
            com.google.android.libraries.navigation.internal.afp.a_2 b,
            com.google.android.libraries.navigation.internal.afp.a_2 c,
            com.google.android.libraries.navigation.internal.afp.a_2 d,
            com.google.android.libraries.navigation.internal.afp.a_2 e,
            com.google.android.libraries.navigation.internal.afp.a_2 f,
            com.google.android.libraries.navigation.internal.afp.a_2 g,
            com.google.android.libraries.navigation.internal.afp.a_2 h,
            com.google.android.libraries.navigation.internal.afp.a_2 i,
            com.google.android.libraries.navigation.internal.afp.a_2 j,
            com.google.android.libraries.navigation.internal.afp.a_2 k,
            com.google.android.libraries.navigation.internal.afp.a_2 l,
            com.google.android.libraries.navigation.internal.afp.a_2 m,
            com.google.android.libraries.navigation.internal.afp.a_2 n,
            com.google.android.libraries.navigation.internal.afp.a_2 o,
            com.google.android.libraries.navigation.internal.afp.a_2 p,
            com.google.android.libraries.navigation.internal.afp.a_2 q,
            com.google.android.libraries.navigation.internal.afp.a_2 r,
            com.google.android.libraries.navigation.internal.afp.a_2 s,
            com.google.android.libraries.navigation.internal.afp.a_2 t,
            com.google.android.libraries.navigation.internal.afp.a_2 u,
            com.google.android.libraries.navigation.internal.afp.a_2 v) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }

    @Override
    public final Object a() {
        // a and b must be aes.g_2 instances; their field a is read and cast to nu.m_2 and pm.c_2
        // without calling a(), and any other type throws ClassCastException.
        com.google.android.libraries.navigation.internal.nu.m_2 mapConfig = (com.google.android.libraries.navigation.internal.nu.m_2) ((com.google.android.libraries.navigation.internal.aes.g_2) a).a;
        com.google.android.libraries.navigation.internal.pm.c_2 protoConfig = (com.google.android.libraries.navigation.internal.pm.c_2) ((com.google.android.libraries.navigation.internal.aes.g_2) b).a;
        // Resolution follows field order, so an exception from an earlier provider stops every
        // later one from being resolved.
        com.google.android.libraries.navigation.internal.pd.b_2 labelStore = (com.google.android.libraries.navigation.internal.pd.b_2) c.a();
        // aes.e_2.c returns an aep.a_2 wrapping the provider; d, g and i reach h_2 in this wrapped
        // form.
        com.google.android.libraries.navigation.internal.aep.a_2 contextLazy = com.google.android.libraries.navigation.internal.aes.e_2.c(d);
        com.google.android.libraries.navigation.internal.aes.e_2.c(e);
        com.google.android.libraries.navigation.internal.aes.e_2.c(f);
        com.google.android.libraries.navigation.internal.aep.a_2 lifecycleLazy = com.google.android.libraries.navigation.internal.aes.e_2.c(g);
        gn_2 fullListener = (gn_2) h.a();
        com.google.android.libraries.navigation.internal.aep.a_2 settingsLazy = com.google.android.libraries.navigation.internal.aes.e_2.c(i);
        com.google.android.libraries.navigation.internal.ov.s_2 eventBus = (com.google.android.libraries.navigation.internal.ov.s_2) j.a();
        com.google.android.libraries.navigation.internal.pq.k_2 indoorTiles = (com.google.android.libraries.navigation.internal.pq.k_2) k.a();
        // Values from l through q are resolved through a() with a cast each; the cast throws if a
        // provider returns another type.
        com.google.android.libraries.navigation.internal.qg.a_2 placeholder = (com.google.android.libraries.navigation.internal.qg.a_2) l.a();
        com.google.android.libraries.navigation.internal.kh.b_2 pageHost = (com.google.android.libraries.navigation.internal.kh.b_2) m.a();
        com.google.android.libraries.navigation.internal.mg.b_2 clock = (com.google.android.libraries.navigation.internal.mg.b_2) n.a();
        com.google.android.libraries.navigation.internal.gn.p_2 listenerHolder = (com.google.android.libraries.navigation.internal.gn.p_2) o.a();
        com.google.android.libraries.navigation.internal.qh.a_2 registry = (com.google.android.libraries.navigation.internal.qh.a_2) p.a();
        com.google.android.libraries.navigation.internal.ps.d_2 pageSource = (com.google.android.libraries.navigation.internal.ps.d_2) q.a();
        ((com.google.android.libraries.navigation.internal.ne.b_2) r).a();
        ((com.google.android.libraries.navigation.internal.ib.ae) s).a();
        com.google.android.libraries.navigation.internal.oa.p_2 config = (com.google.android.libraries.navigation.internal.oa.p_2) t.a();
        com.google.android.libraries.navigation.internal.aes.e_2.c(u);
        ba_2 mapModel = (ba_2) v.a();
        // A null config throws NullPointerException here, after all twenty-two providers have been
        // resolved, so no h_2 is built.
        Objects.requireNonNull(config);
        // protoConfig from b is passed fourth, after labelStore from c, so the h_2 argument order
        // differs from field order; mapModel from v goes last.
        return new h_2(contextLazy, mapConfig, labelStore, protoConfig, lifecycleLazy, fullListener, settingsLazy, eventBus, indoorTiles, registry, mapModel);
    }
}
