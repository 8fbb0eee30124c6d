/*
 * Each get call wraps RouteGuidance.DEFAULT_INSTANCE, the default message with no fields set, in a
 * new RouteTask for the shared DecorationSource. It adds the task to the source's tasks and
 * returns it, applying no settings and no night-mode color.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.common.Supplier2;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;

public final class FixedRouteFactory implements Supplier2<Object> {
    public final DecorationSource source;

    public FixedRouteFactory(DecorationSource decorationSource) {
        this.source = decorationSource;
    }

    @Override // com.google.android.libraries.navigation.internal.common.Supplier2
    public final Object get() {
        DecorationSource decorationSource = this.source;
        RouteTask routeTask = new RouteTask(decorationSource, RouteGuidance.DEFAULT_INSTANCE);
        decorationSource.tasks.add(routeTask);
        return routeTask;
    }
}
