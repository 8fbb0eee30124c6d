/*
 * Completes a route load. On success it logs the result code asynchronously, dispatches the routes
 * for an OKAY code, and records when an error run began for any other code. Success and failure
 * both end by calling finishRouteLoad.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.navcore.guidance.impl.GuidanceStatus;
import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.directions3.RouteResult;
import com.google.android.libraries.navigation.internal.dispatch.DispatchReason;
import com.google.android.libraries.navigation.internal.proto2.ResultCode;

/**
 * Handles the outcome of a route load.
 */
final class RouteResultCallback implements Callback {
    final Settings2 controller;

    public RouteResultCallback(Settings2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onFailure(Throwable error) {
        Settings2.finishRouteLoad(this.controller);
    }

    @Override
    public final void onSuccess(Object result) {
        final RouteResult result2 = (RouteResult) result;
        Settings2 settings2 = this.controller;
        RouteLoadTask task = new RouteLoadTask(settings2, result2);
        settings2.loadExecutor.execute(task);
        ResultCode result3 = result2.routeData;
        if (result3 == ResultCode.OKAY) {
            // A retryStart of -1 marks that no error has occurred since the last OKAY response.
            settings2.retryStart = -1L;
            if (!result2.routes.isEmpty()) {
                settings2.session.dispatch(result2.routes, false, false, DispatchReason.DEFAULT, null);
            }
        } else {
            // The status goes out only on the first error after a success. For two bad responses
            // in a row, the first sees -1 and notifies, and the second sees a timestamp and stays
            // silent; every error still moves retryStart to the current time.
            if (settings2.retryStart == -1L) {
                settings2.notifyStatus(GuidanceStatus.ROUTE_RESPONSE_ERROR, null);
            }
            settings2.retryStart = settings2.clock.now().toEpochMilli();
        }
        Settings2.finishRouteLoad(this.controller);
    }
}
