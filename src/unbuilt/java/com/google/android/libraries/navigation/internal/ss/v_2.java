/*
 * Builds a u_2 on demand from eleven providers. a() resolves each one in slot order and passes the
 * results to the u_2 constructor in that same order, so each call produces a new u_2.
 */
package com.google.android.libraries.navigation.internal.ss;

import com.google.android.libraries.navigation.internal.playback.dz_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.Set;

public final class v_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    /**
     * Providers are held unresolved. Slots d and j must be the concrete ne.h_2 and sq.l_2 types,
     * because a() casts them before calling their typed a(); the other nine are called through
     * a_2.a() and their results cast.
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

    /**
     * Parameter order is the binding contract. Every slot shares the a_2 type, so a swapped
     * argument compiles and only shows up when a() casts the results, or not at all if the types
     * happen to fit.
     */
    public v_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
            com.google.android.libraries.navigation.internal.afp.a_2 b,
            com.google.android.libraries.navigation.internal.afp.a_2 c,
            com.google.android.libraries.navigation.internal.afp.a_2 d,
            com.google.android.libraries.navigation.internal.afp.a_2 e,
            com.google.android.libraries.navigation.internal.afp.a_2 f,
            com.google.android.libraries.navigation.internal.afp.a_2 g,
            com.google.android.libraries.navigation.internal.afp.a_2 h,
            com.google.android.libraries.navigation.internal.afp.a_2 i,
            com.google.android.libraries.navigation.internal.afp.a_2 j,
            com.google.android.libraries.navigation.internal.afp.a_2 k) {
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
    }

    /**
     * Any failing provider call or cast aborts construction with its exception; no slot has a
     * fallback value.
     */
    @Override
    public final Object a() {
        com.google.android.libraries.navigation.internal.ja.e_2 eventBus = (com.google.android.libraries.navigation.internal.ja.e_2) this.a.a();
        com.google.android.libraries.navigation.internal.rk.n_2 routeStore = (com.google.android.libraries.navigation.internal.rk.n_2) this.b.a();
        com.google.android.libraries.navigation.internal.rk.f_2 routeFactory = (com.google.android.libraries.navigation.internal.rk.f_2) this.c.a();
        bl_2 executor = ((com.google.android.libraries.navigation.internal.ne.h_2) this.d).a();
        com.google.android.libraries.navigation.internal.mg.b_2 clock = (com.google.android.libraries.navigation.internal.mg.b_2) this.e.a();
        com.google.android.libraries.navigation.internal.sw.c_2 timer = (com.google.android.libraries.navigation.internal.sw.c_2) this.f.a();
        com.google.android.libraries.navigation.internal.ju.n_2 eventDispatcher = (com.google.android.libraries.navigation.internal.ju.n_2) this.g.a();
        com.google.android.libraries.navigation.internal.hr.f_2 settings = (com.google.android.libraries.navigation.internal.hr.f_2) this.h.a();
        com.google.android.libraries.navigation.internal.sw.a_2 storage = (com.google.android.libraries.navigation.internal.sw.a_2) this.i.a();
        // The set is passed on as a raw Set, so its element type is not checked here.
        Set set = ((com.google.android.libraries.navigation.internal.sq.l_2) this.j).a();
        dz_2 telemetry = (dz_2) this.k.a();
        // Argument order must match the u_2 constructor. The resulting u_2 is the type that w_2,
        // s_2 and t_2 write their event results into.
        return new u_2(eventBus, routeStore, routeFactory, executor, clock, timer, eventDispatcher, settings, storage,
                set, telemetry);
    }
}
