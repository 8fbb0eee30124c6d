/*
 * Finds the tracker for a view by checking the view itself and then each ViewGroup ancestor. It
 * falls back to a default tracker supplied by a bx_2 wrapper around q_2. q_2 builds that default
 * from this object's dispatcher, clock, flush state and config. a returns the entries of c_2's
 * field a as a list gathered while holding this object's lock.
 */
package com.google.android.libraries.navigation.internal.impressions;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.HashSet;
import java.util.List;

public final class r_2 implements com.google.android.libraries.navigation.internal.ju.h_2 {
    public final com.google.android.libraries.navigation.internal.ju.n_2 a;
    public final com.google.android.libraries.navigation.internal.mg.b_2 b;
    public final m_2 c;
    public final com.google.android.libraries.navigation.internal.afp.a_2 d;
    public final ao_2 e;

    private final c_2 g = new c_2();

    private final bs_2 f;

    public r_2(
            com.google.android.libraries.navigation.internal.mg.b_2 clock,
            m_2 flushState,
            com.google.android.libraries.navigation.internal.afp.a_2 configSource,
            com.google.android.libraries.navigation.internal.ju.n_2 dispatcher,
            ao_2 lookup) {
        new HashSet();
        this.a = dispatcher;
        this.b = clock;
        this.c = flushState;
        this.d = configSource;
        // this is handed over before e is assigned; q_2 reads only a, b, c and d, which are
        // already set.
        this.f = bx_2.a(new q_2(this));
        this.e = lookup;
    }

    @Override
    public final List a() {
        em_2 builder = new em_2();
        synchronized (this) {
            builder.j(er_2.o(this.g.a));
        }
        return builder.g();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ju.g_2 b(View view) {
        // A tracker on the view itself takes precedence over any ancestor's.
        com.google.android.libraries.navigation.internal.ju.g_2 tracker = com.google.android.libraries.navigation.internal.js.d_2.b(view);
        if (tracker != null) {
            return tracker;
        }
        // Only ViewGroup parents are checked, and the nearest one holding a tracker wins.
        for (ViewParent viewParent = view.getParent(); viewParent != null; viewParent = viewParent.getParent()) {
            if (viewParent instanceof ViewGroup) {
                tracker = com.google.android.libraries.navigation.internal.js.d_2.b((ViewGroup) viewParent);
                if (tracker != null) {
                    return tracker;
                }
            }
        }
        // Neither the view nor any ancestor holds a tracker.
        return c();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ju.g_2 c() {
        // Returns whatever the bx_2 wrapper around q_2 supplies, cast to the tracker type.
        return (com.google.android.libraries.navigation.internal.ju.g_2) this.f.a();
    }
}
