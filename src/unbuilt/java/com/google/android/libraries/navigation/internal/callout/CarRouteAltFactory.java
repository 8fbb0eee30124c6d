/*
 * Supplies route tasks for the decoration source. Each get call asks the shared DecorationSource
 * to create a car-mode RouteTask with the second argument true, adds it to the source's tasks and
 * returns it.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.common.Supplier2;

public final class CarRouteAltFactory implements Supplier2<Object> {
    public final DecorationSource source;

    public CarRouteAltFactory(DecorationSource decorationSource) {
        this.source = decorationSource;
    }

    @Override // com.google.android.libraries.navigation.internal.common.Supplier2
    public final Object get() {
        DecorationSource decorationSource = this.source;
        // The true flag is the only difference from CarRouteFactory, which passes false.
        RouteTask createRoute = decorationSource.createRoute(RouteMode.CAR, true);
        decorationSource.tasks.add(createRoute);
        return createRoute;
    }
}
