/*
 * Builds a q_2 on demand. The constructor keeps twenty-three providers. a() pulls values from most
 * of them, adds two values from static calls, and passes twenty-three arguments to the q_2
 * constructor in a fixed order. Providers are read in three ways: some are cast to g_2 and their
 * stored field is read directly, some are cast to a concrete provider type whose own a() returns a
 * typed value, and the rest are called through a_2.a() with the result cast. Nothing is cached
 * here, so each a() call constructs a new q_2.
 */
package com.google.android.libraries.navigation.internal.ss;

import android.content.Context;

import com.google.android.libraries.navigation.environment.ax_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class r_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    /**
     * Fields keep the providers exactly as passed in, with letters matching the constructor
     * parameters. a() depends on several of them being specific subtypes, so binding a different
     * implementation to one of those slots makes a() fail with a ClassCastException.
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
    private final com.google.android.libraries.navigation.internal.afp.a_2 w;

    /**
     * Stores each provider without calling it, so no dependency is resolved until a() runs. The
     * parameter order is the contract with whatever builds this factory, and swapping two
     * arguments of the same static type still compiles but feeds the wrong value into q_2.
     */
    public r_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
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
            com.google.android.libraries.navigation.internal.afp.a_2 v,
            com.google.android.libraries.navigation.internal.afp.a_2 w) {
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
        this.w = w;
    }

    /**
     * Resolves the dependencies in the order written and returns a fresh q_2. If any provider call
     * or cast throws, the exception propagates and no q_2 is built.
     */
    @Override
    public final Object a() {
        // Slots a, f and t are expected to be g_2 holders: their field a is read as-is rather than
        // obtained through a call, then cast to Context, String and ao_2 respectively.
        Context context = (Context) ((com.google.android.libraries.navigation.internal.aes.g_2) this.a).a;
        com.google.android.libraries.navigation.internal.gc.l_2 connectionState = (com.google.android.libraries.navigation.internal.gc.l_2) this.b.a();
        com.google.android.libraries.navigation.internal.sa.j_2 muteSettings = (com.google.android.libraries.navigation.internal.sa.j_2) this.c.a();
        com.google.android.libraries.navigation.internal.hr.f_2 settingsStore = (com.google.android.libraries.navigation.internal.hr.f_2) this.d.a();
        Object sessionIdValue = ((com.google.android.libraries.navigation.internal.aes.g_2) this.f).a;
        // Slots e, i, j, o, r, u and v are cast to their concrete provider types, so their typed
        // a() can be called without casting the result.
        com.google.android.libraries.navigation.internal.gn.h_2 experimentConfig = ((com.google.android.libraries.navigation.internal.gq.j_2) this.e)
                .a();
        // The cast to String happens only here, after experimentConfig is resolved. A non-String
        // value in slot f therefore fails after providers b through e have already been called.
        String sessionId = (String) sessionIdValue;
        com.google.android.libraries.navigation.internal.rk.n_2 routeStore = (com.google.android.libraries.navigation.internal.rk.n_2) this.g.a();
        com.google.android.libraries.navigation.internal.ry.a_2 routeStatus = (com.google.android.libraries.navigation.internal.ry.a_2) this.h.a();
        bl_2 executor = ((com.google.android.libraries.navigation.internal.ib.z_2) this.i).a();
        bl_2 secondaryExecutor = ((com.google.android.libraries.navigation.internal.ne.b_2) this.j).a();
        com.google.android.libraries.navigation.internal.do_.c_2 eventBusHost = (com.google.android.libraries.navigation.internal.do_.c_2) this.k.a();
        com.google.android.libraries.navigation.internal.kh.b_2 metricListener = (com.google.android.libraries.navigation.internal.kh.b_2) this.l.a();
        com.google.android.libraries.navigation.internal.mg.b_2 clock = (com.google.android.libraries.navigation.internal.mg.b_2) this.m.a();
        com.google.android.libraries.navigation.internal.ja.e_2 eventBus = (com.google.android.libraries.navigation.internal.ja.e_2) this.n.a();
        com.google.android.libraries.navigation.internal.hl.ab_2 sessionEventRequests = ((com.google.android.libraries.navigation.internal.hl.af_2) this.o)
                .a();
        com.google.android.libraries.navigation.internal.db.a_2 sessionListener = (com.google.android.libraries.navigation.internal.db.a_2) this.p.a();
        com.google.android.libraries.navigation.internal.au.k_2 projectedModeController = (com.google.android.libraries.navigation.internal.au.k_2) this.q.a();
        Object lookupValue = ((com.google.android.libraries.navigation.internal.aes.g_2) this.t).a;
        com.google.android.libraries.navigation.internal.ay.c_2 scheduler = ((com.google.android.libraries.navigation.internal.ay.e_2) this.r)
                .a();
        // Two arguments do not come from providers. defaultLookup comes from the static ax_2.b()
        // and is passed alongside the injected lookup from slot t. telemetry comes from the static
        // zj b_2.b().
        ao_2 defaultLookup = ax_2.b();
        ao_2 lookup = (ao_2) lookupValue;
        com.google.android.libraries.navigation.internal.su.b_2 dataSource = ((com.google.android.libraries.navigation.internal.su.c_2) this.u)
                .a();
        com.google.android.libraries.navigation.internal.st.b_2 eventSource = ((com.google.android.libraries.navigation.internal.st.c_2) this.v)
                .a();
        com.google.android.libraries.navigation.internal.zi.c_2 telemetry = com.google.android.libraries.navigation.internal.zj.b_2.b();
        // Argument order must match the q_2 constructor exactly. Several neighbours share a type,
        // such as the two bl_2 executors and the two ao_2 lookups, so a swap there would still
        // compile.
        return new q_2(context, connectionState, muteSettings, settingsStore, experimentConfig, sessionId, routeStore,
                routeStatus, executor, secondaryExecutor, eventBusHost, metricListener, clock, eventBus,
                sessionEventRequests, sessionListener, projectedModeController, scheduler, defaultLookup, lookup,
                dataSource, eventSource, telemetry);
    }
}
