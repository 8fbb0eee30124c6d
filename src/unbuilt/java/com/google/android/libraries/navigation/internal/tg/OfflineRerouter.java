/*
 * Runs an offline reroute against a list of routers, one router at a time. The first router's
 * result goes through an_2.q and is then mapped to a RerouteResult by RerouteMapper on the
 * executor. On failure it is handed to OfflineRerouteFunction, which calls reroute again with the
 * rest of the list. The recursion ends with a NO_PATH_FOUND result once the list is empty.
 */
package com.google.android.libraries.navigation.internal.tg;

import android.app.Application;

import com.google.android.libraries.navigation.internal.abt.b_2;
import com.google.android.libraries.navigation.internal.routing.ef_2;
import com.google.android.libraries.navigation.internal.routing.ib_2;
import com.google.android.libraries.navigation.internal.routing.ih_2;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.zk.ac_2;
import com.google.android.libraries.navigation.internal.zk.an_2;
import com.google.android.libraries.navigation.internal.zk.ax_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.c_2;
import com.google.android.libraries.navigation.internal.zk.j_2;

import java.util.List;
import java.util.concurrent.Executor;

public final class OfflineRerouter {
    /**
     * Read by RerouteMapper, which passes it to bd_2.ab when building the route.
     */
    public final Application application;
    private final Executor executor;
    public final com.google.android.libraries.navigation.internal.mg.b_2 routeEngine;

    public OfflineRerouter(Application application, Executor executor, com.google.android.libraries.navigation.internal.mg.b_2 engine) {
        this.application = application;
        this.executor = executor;
        this.routeEngine = engine;
    }

    public final bh_2 reroute(List list, ef_2 requestParams, b_2 routingContext, ib_2 avoidances, ih_2 route, int limit, cg_2[] options, boolean alternatives, long timestamp) {
        com.google.android.libraries.navigation.internal.fb.a_2 firstRouter;
        // An empty list, whether from the caller or left after every router failed, gives a
        // NO_PATH_FOUND RerouteResult passed to ax_2.g rather than an exception.
        if (list.isEmpty()) {
            return ax_2.g(new RerouteResult(com.google.android.libraries.navigation.internal.za.cg_2.NO_PATH_FOUND));
        }
        firstRouter = (com.google.android.libraries.navigation.internal.fb.a_2) list.get(0);

        // On failure the remaining routers are tried in order.
        OfflineRerouteFunction rerouteFunction = new OfflineRerouteFunction(
                this,
                list,
                requestParams,
                routingContext,
                avoidances,
                route,
                limit,
                options,
                alternatives,
                timestamp
        );
        // RerouteMapper throws RerouteFailedException when the response is not a usable success;
        // the second handler below sends that case to the fallback.
        bh_2 mapped = j_2.h(
                an_2.q(firstRouter.a(routingContext, requestParams, avoidances, route, limit)),
                new RerouteMapper(this, timestamp, options, alternatives, avoidances),
                this.executor
        );
        // Both handlers share one rerouteFunction: this one is given ez.a_2 and the next is given
        // RerouteFailedException. Either kind of failure therefore moves on to the next router in
        // the list.
        bh_2 withFallback = c_2.i(mapped, com.google.android.libraries.navigation.internal.ez.a_2.class, rerouteFunction, ac_2.INSTANCE);
        return c_2.i(withFallback, RerouteFailedException.class, rerouteFunction, ac_2.INSTANCE);
    }
}
