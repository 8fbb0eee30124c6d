/*
 * Receives the offline directions reply for a RouteTask. A response first has its route summary
 * pushed to the task's summary listener and is then handed to onOfflineResult. An error passes
 * only its error info, with a null result. Each callback therefore ends in one onOfflineResult
 * call, carrying either a result or an error.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.errors.ErrorInfo;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.rpc.Listener;
import com.google.android.libraries.navigation.internal.rpc.Request;
import com.google.android.libraries.navigation.internal.rpc.ResponseStatus;

final class OfflineDirectionsCallback implements Listener {
    final RouteTask owner;

    public OfflineDirectionsCallback(RouteTask owner) {
        this.owner = owner;
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.Listener
    public final void onResponse(Request request, Object obj) {
        RouteResult routeResult = (RouteResult) obj;
        int i = RouteTask.DEFAULT_MODE;
        // A response without directions, or a task without a summary listener, fails here before
        // anything is notified, so neither the listener nor the task sees a partial result.
        Preconditions.checkNotNull(routeResult.directions, "Offline response must have directions");
        Preconditions.checkNotNull(this.owner.summaryListener);
        RouteSummary routeSummary = routeResult.directions.summary;
        RouteTask.notifySummary(this.owner.summaryListener, routeSummary);
        this.owner.onOfflineResult(routeResult, null);
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.Listener
    public final void onError(Request request, ResponseStatus responseStatus) {
        int i = RouteTask.DEFAULT_MODE;
        ErrorInfo error = responseStatus.error;
        this.owner.onOfflineResult(null, error);
    }
}
