/*
 * Each call to a() has the session build route requests from the stored request, options map and
 * route options. It then returns a future for those requests with nulls removed by NonNullFilter,
 * giving that step the session's backgroundExecutor.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.afl.ea_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;

import java.util.List;
import java.util.Map;

public final class RouteTaskSupplier implements com.google.android.libraries.navigation.internal.zk.s_2 {
    public final NavigationSession session;
    public final com.google.android.libraries.navigation.internal.bw.h_2 request;
    public final Map options;
    public final ea_2 routeOptions;

    public RouteTaskSupplier(NavigationSession navigationSession, com.google.android.libraries.navigation.internal.bw.h_2 request, Map map, ea_2 routeOptions) {
        this.session = navigationSession;
        this.request = request;
        this.options = map;
        this.routeOptions = routeOptions;
    }

    @Override
    public final bh_2 a() {
        NavigationSession navigationSession = this.session;
        // The requests are built on the calling thread before any future exists, and they are
        // built again on every call.
        List requests = navigationSession.buildRouteRequests(this.request, this.options, this.routeOptions);
        return com.google.android.libraries.navigation.internal.xz.c_2.a(new com.google.android.libraries.navigation.internal.zk.v_2(er_2.n(requests), false), new NonNullFilter(), navigationSession.backgroundExecutor);
    }
}
