/*
 * RouteBuilder works on a Route held in the field b of its bf_2 base, and adds addItem, which
 * passes an int to that Route's stepIds.h.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;

public final class RouteBuilder extends bf_2
        implements bh_2 {
    public RouteBuilder() {
        super(Route.DEFAULT_INSTANCE);
    }

    public final void addItem(int i) {
        // x() runs whenever b.G() is false, so by the time b is cast to Route that step has
        // already happened.
        if (!this.b.G()) {
            x();
        }
        Route route = (Route) this.b;
        Route DEFAULT_INSTANCE = Route.DEFAULT_INSTANCE;
        bs_2 stepIds = route.stepIds;
        // copy the list before the first write if it is not mutable
        if (!stepIds.c()) {
            route.stepIds = bk_2.w(stepIds);
        }
        route.stepIds.h(i);
    }
}
