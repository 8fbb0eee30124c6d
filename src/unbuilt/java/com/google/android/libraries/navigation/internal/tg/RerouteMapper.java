/*
 * Turns one router's response into a RerouteResult that holds a built route, or throws
 * RerouteFailedException so that OfflineRerouter falls back to the next router. It keeps the
 * request values from the reroute call (timestamp, options, alternatives and avoidances) and uses
 * the rerouter only for its application. All of these are passed to bd_2.ab. It runs on the
 * rerouter's executor once the router's result is available.
 */
package com.google.android.libraries.navigation.internal.tg;

import com.google.android.libraries.navigation.internal.act.be_2;
import com.google.android.libraries.navigation.internal.guidance2.at_2;
import com.google.android.libraries.navigation.internal.routing.hj_2;
import com.google.android.libraries.navigation.internal.routing.hl_2;
import com.google.android.libraries.navigation.internal.routing.hn_2;
import com.google.android.libraries.navigation.internal.routing.ht_2;
import com.google.android.libraries.navigation.internal.routing.ib_2;
import com.google.android.libraries.navigation.internal.routing.ih_2;
import com.google.android.libraries.navigation.internal.route.ac_2;
import com.google.android.libraries.navigation.internal.route.ba_2;
import com.google.android.libraries.navigation.internal.route.bc_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.yg.aa_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;
import com.google.android.libraries.navigation.internal.yk.j_2;

public final class RerouteMapper implements aa_2 {
    public final OfflineRerouter rerouter;
    public final long timestamp;
    public final cg_2[] options;
    public final boolean alternatives;
    public final ib_2 avoidances;

    public RerouteMapper(OfflineRerouter offlineRerouter, long timestamp, cg_2[] options, boolean alternatives, ib_2 avoidances) {
        this.rerouter = offlineRerouter;
        this.timestamp = timestamp;
        this.options = options;
        this.alternatives = alternatives;
        this.avoidances = avoidances;
    }

    @Override
    public final Object a(Object obj) {
        ih_2 route = (ih_2) obj;
        hn_2 metadata = route.c;
        // A null c is replaced by the default instance hn_2.a, so the bit test below reads that
        // default's b and does not fail with a NullPointerException.
        if (metadata == null) {
            metadata = hn_2.a;
        }
        // Only a response that reports success can be turned into a route.
        if ((metadata.b & 1) != 0) {
            hj_2 details = metadata.c;
            if (details == null) {
                details = hj_2.a;
            }
            // A status code that at_2.b cannot map gives null, which is treated as SUCCESS. Only a
            // recognised non-success code rejects the response here.
            at_2 status = at_2.b(details.g);
            if (status == null) {
                status = at_2.SUCCESS;
            }
            if (status == at_2.SUCCESS) {
                ac_2 routeData = new ac_2(route);
                int defaultMode = be_2.c;
                er_2 optionList = er_2.p(this.options);
                ib_2 avoidances = this.avoidances;
                hl_2 settings = avoidances.c;
                if (settings == null) {
                    settings = hl_2.a;
                }
                ht_2 routeSettings = settings.g;
                if (routeSettings == null) {
                    routeSettings = ht_2.a;
                }
                boolean alternatives = this.alternatives;
                long timestamp = this.timestamp;
                j_2 ignored = bd_2.a_5;
                // The other arguments are fixed: 0L after the timestamp, then 0, default mode
                // be_2.c and lr_2.a. The route settings come from avoidances.c.g, with each level
                // replaced by its default when null.
                ba_2 routeBuilder = bd_2.ab(routeData, timestamp, 0L, 0, this.rerouter.application, defaultMode, optionList, lr_2.a, alternatives, routeSettings);
                // A null builder means no route could be built from this response, so execution
                // falls through to the exception.
                if (routeBuilder != null) {
                    // Marks the built route with bc_2.REROUTING before it is wrapped.
                    routeBuilder.A = bc_2.REROUTING;
                    return new RerouteResult(new bd_2(routeBuilder));
                }
            }
        }
        // Reached when the bit is clear, the status is not SUCCESS or the builder is null.
        // Throwing here is what triggers the fallback in OfflineRerouter.
        throw new RerouteFailedException();
    }
}
