/*
 * Supplier that collects the component's F() clock, its I() and E() results, its S() and Q()
 * executors, the given settings and location source, and the Z().l options, and returns a new bi_2
 * on each a() call. SharedMapComponentImpl wraps it with ge.a_2.b and passes it to bn_2.
 */
package com.google.android.libraries.navigation.internal.pi;

import com.google.android.libraries.navigation.internal.routing.lq_2;
import com.google.android.libraries.navigation.internal.nw.a_2;
import com.google.android.libraries.navigation.internal.cache.bi_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class e_2 implements bs_2 {
    public final a_2 a;
    public final com.google.android.libraries.navigation.internal.qm.h_2 b;
    public final com.google.android.libraries.navigation.internal.qj.a_2 c;

    public e_2(a_2 component, com.google.android.libraries.navigation.internal.qm.h_2 b,
            com.google.android.libraries.navigation.internal.qj.a_2 c) {
        this.a = component;
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object a() {
        a_2 component = a;
        com.google.android.libraries.navigation.internal.mg.b_2 clock = component.F();
        component.r();
        com.google.android.libraries.navigation.internal.ge.a_2 settingsLazy = com.google.android.libraries.navigation.internal.ge.a_2.c(b);
        // I() is not called here; a lambda goes to ge.a_2.b, while E(), b and c are obtained now
        // and wrapped as values with ge.a_2.c.
        com.google.android.libraries.navigation.internal.ge.a_2 pipelineLazy = com.google.android.libraries.navigation.internal.ge.a_2.b(() -> component.I());
        com.google.android.libraries.navigation.internal.ge.a_2 viewportLazy = com.google.android.libraries.navigation.internal.ge.a_2.c(component.E());
        com.google.android.libraries.navigation.internal.qj.a_2 locationSource = this.c;
        bl_2 mainExecutor = component.S();
        bl_2 backgroundExecutor = component.Q();
        com.google.android.libraries.navigation.internal.ge.a_2 locationLazy = com.google.android.libraries.navigation.internal.ge.a_2.c(locationSource);
        lq_2 options = component.Z().l;
        // A null Z().l falls back to lq_2.a, the same default d_2 uses.
        lq_2 displayOptions = options == null ? lq_2.a : options;
        // bi_2 receives a b_2 over the same component, so it reads Z().y through it.
        b_2 stateSupplier = new b_2(component);
        return new bi_2(clock, settingsLazy, pipelineLazy, viewportLazy, mainExecutor, backgroundExecutor, locationLazy, displayOptions, stateSupplier);
    }
}
