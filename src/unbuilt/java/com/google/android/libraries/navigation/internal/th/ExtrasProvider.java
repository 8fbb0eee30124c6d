/*
 * Factory that builds a new Extras2 on each a() call, resolving the route registry, sink and
 * executor from their providers at that moment.
 */
package com.google.android.libraries.navigation.internal.th;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.trafficstyle.d_2;
import com.google.android.libraries.navigation.internal.scheduler.h_2;
import com.google.android.libraries.navigation.internal.rk.n_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class ExtrasProvider implements f_2 {
    private final a_2 routeRegistryProvider;
    private final a_2 routeSinkProvider;
    private final a_2 executorProvider;

    public ExtrasProvider(a_2 routeRegistry, a_2 routeSink, a_2 executor) {
        this.routeRegistryProvider = routeRegistry;
        this.routeSinkProvider = routeSink;
        this.executorProvider = executor;
    }

    @Override
    public final Extras2 a() {
        n_2 routeRegistry = (n_2) this.routeRegistryProvider.a();
        d_2 routeSink = (d_2) this.routeSinkProvider.a();
        // Unlike the other two providers, the executor provider is cast to h_2 and called
        // directly, so a provider of another type fails here with ClassCastException.
        bl_2 executor = ((h_2) this.executorProvider).a();
        return new Extras2(routeRegistry, routeSink, executor);
    }
}
