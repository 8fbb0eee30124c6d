/*
 * Result of a reroute: either a route with status OKAY, or no route with a non-OKAY status.
 */
package com.google.android.libraries.navigation.internal.tg;

import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.proto2.cg_2;

public final class RerouteResult {
    public final bd_2 route;
    public final cg_2 status;

    public RerouteResult(bd_2 route) {
        this.route = route;
        this.status = cg_2.OKAY;
    }

    /**
     * For failures only. isFailure is false just for OKAY and is passed to as_2.k, and route stays
     * null.
     */
    public RerouteResult(cg_2 status) {
        boolean isFailure = true;
        if (status == cg_2.OKAY) {
            isFailure = false;
        }
        as_2.k(isFailure);
        this.route = null;
        this.status = status;
    }
}
