/*
 * Builder for RouteOptions2 on the bf_2 base; a(5, x) returns it, seeded with
 * RouteOptions2.defaultInstance.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class RouteOptionsBuilder2 extends bf_2 implements bh_2 {
    public RouteOptionsBuilder2() {
        super(RouteOptions2.defaultInstance);
    }
}
