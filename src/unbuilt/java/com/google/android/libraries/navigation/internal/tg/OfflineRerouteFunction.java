/*
 * Fallback step of offline rerouting. When a reroute attempt fails with one of the caught
 * exception types, it calls OfflineRerouter.reroute again with the same arguments but one router
 * fewer. It keeps every argument of the original call, so the retry differs only in its router
 * list. reroute creates it only after checking that the list is non-empty, so the failed router is
 * always at index 0.
 */
package com.google.android.libraries.navigation.internal.tg;

import com.google.android.libraries.navigation.internal.abt.b_2;
import com.google.android.libraries.navigation.internal.routing.ef_2;
import com.google.android.libraries.navigation.internal.routing.ib_2;
import com.google.android.libraries.navigation.internal.routing.ih_2;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.zk.bh_2;
import com.google.android.libraries.navigation.internal.zk.t_2;

import java.util.List;

public final class OfflineRerouteFunction implements t_2 {
    public final OfflineRerouter rerouter;
    /**
     * The full router list of the call that created this function; index 0 is the router whose
     * failure this function handles.
     */
    public final List routers;
    public final ef_2 requestParams;
    public final b_2 routingContext;
    public final ib_2 avoidances;
    public final ih_2 route;
    public final int limit;
    public final cg_2[] options;
    public final boolean alternatives;
    public final long timestamp;

    public OfflineRerouteFunction(OfflineRerouter offlineRerouter, List routers, ef_2 requestParams, b_2 routingContext, ib_2 avoidances, ih_2 route, int limit, cg_2[] options, boolean alternatives, long timestamp) {
        this.rerouter = offlineRerouter;
        this.routers = routers;
        this.requestParams = requestParams;
        this.routingContext = routingContext;
        this.avoidances = avoidances;
        this.route = route;
        this.limit = limit;
        this.options = options;
        this.alternatives = alternatives;
        this.timestamp = timestamp;
    }

    @Override
    public final bh_2 a(Object obj) {
        Exception exception = (Exception) obj;
        com.google.android.libraries.navigation.internal.b.b_2.f("OfflineAsyncRerouter#getReroute failed", '\u06e0');
        // subList is a view of this list starting after index 0. With two routers the retry gets
        // one router. With one router it gets an empty list, and reroute then returns a
        // NO_PATH_FOUND result instead of trying again.
        List list = this.routers;
        // Retry with the remaining routers, skipping the one that failed.
        return this.rerouter.reroute(list.subList(1, list.size()), this.requestParams, this.routingContext, this.avoidances, this.route, this.limit, this.options, this.alternatives, this.timestamp);
    }
}
