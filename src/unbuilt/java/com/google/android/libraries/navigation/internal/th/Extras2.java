/*
 * Forwards alerts from route updates to a sink. a() registers this object with the route registry
 * together with the executor, and b() removes it; between those calls the registry can deliver
 * updates to ar(). For each route in an update that has details, the alerts from those details are
 * put into a new HashSet and passed to routeSink.h.
 */
package com.google.android.libraries.navigation.internal.th;

import com.google.android.libraries.navigation.internal.guidance2.eh_2;
import com.google.android.libraries.navigation.internal.guidance2.iy_2;
import com.google.android.libraries.navigation.internal.trafficstyle.d_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.alerts.l_2;
import com.google.android.libraries.navigation.internal.rk.n_2;
import com.google.android.libraries.navigation.internal.rk.w_2;
import com.google.android.libraries.navigation.internal.listener.b_2;
import com.google.android.libraries.navigation.internal.listener.c_2;
import com.google.android.libraries.navigation.internal.sy.m_2;

import java.util.HashSet;
import java.util.concurrent.Executor;

public final class Extras2 implements b_2, w_2 {
    private final n_2 routeRegistry;
    private final d_2 routeSink;
    private final Executor executor;

    public Extras2(n_2 routeRegistry, d_2 routeSink, Executor executor) {
        this.routeRegistry = routeRegistry;
        this.routeSink = routeSink;
        this.executor = executor;
    }

    @Override
    public final void a(c_2 sessionInfo) {
        this.routeRegistry.a(this, this.executor);
    }

    @Override
    public final void ar(m_2 routeUpdate, int selectedRouteIndex, boolean leg) {
        // Every route in the update is processed, not only the one at selectedRouteIndex. h is
        // called once per route with a non-null C, in the update's order.
        for (bd_2 badgeConfig : (Iterable<bd_2>) routeUpdate.a) {
            iy_2 routeDetails = badgeConfig.C;
            if (routeDetails != null) {
                eh_2 alert = routeDetails.i;
                if (alert == null) {
                    // A missing alert message falls back to the default instance eh_2.a instead of
                    // the route being skipped.
                    alert = eh_2.a;
                }
                // A fresh HashSet is built on each call, so the sink receives its own set.
                this.routeSink.h(new HashSet<>(l_2.g(alert)));
            }
        }
    }

    @Override
    public final void b(boolean visible) {
        this.routeRegistry.b(this);
    }
}
