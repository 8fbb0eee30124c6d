/*
 * Accepts route requests made of two lists, a guidance state, a long and two timers, and reports
 * to the given RouteListener; reset and start control it.
 */
package com.google.android.libraries.navigation.internal.vg;

import com.google.android.libraries.navigation.internal.routing.ht_2;
import com.google.android.libraries.navigation.internal.guidance6.e_2;
import com.google.android.libraries.navigation.internal.guidance6.f_2;

import java.util.List;

public interface RouteEngine {
    void requestRoute(List list, List list2, ht_2 guidanceState, long j, RouteListener routeListener, e_2 recalcTimer, f_2 rerouteTimer);

    void reset();

    void start();
}
