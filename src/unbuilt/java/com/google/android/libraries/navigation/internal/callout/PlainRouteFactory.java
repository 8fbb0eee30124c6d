/*
 * Each get call creates a RouteTask for the shared DecorationSource from the static
 * DecorationSource.context value, so every task made here starts from that one shared value. It
 * then adds the task to the source's tasks and returns it.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.common.Supplier2;

public final class PlainRouteFactory implements Supplier2<Object> {
    public final DecorationSource source;

    public PlainRouteFactory(DecorationSource decorationSource) {
        this.source = decorationSource;
    }

    @Override // com.google.android.libraries.navigation.internal.common.Supplier2
    public final Object get() {
        DecorationSource decorationSource = this.source;
        RouteTask routeTask = new RouteTask(decorationSource, DecorationSource.context);
        decorationSource.tasks.add(routeTask);
        return routeTask;
    }
}
