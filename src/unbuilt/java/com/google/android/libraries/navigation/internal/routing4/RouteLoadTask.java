/*
 * Appends a route result's result code to the controller's current route log when both exist.
 * RouteResultCallback runs it on the load executor.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.directions3.RouteResult;
import com.google.android.libraries.navigation.internal.navlog.RouteLog;
import com.google.android.libraries.navigation.internal.proto2.ResultCode;

/**
 * Records a route result's code in the controller's current route log.
 */
public final class RouteLoadTask implements Runnable {
    public final Settings2 controller;
    public final RouteResult result;

    public RouteLoadTask(Settings2 controller, RouteResult result) {
        this.controller = controller;
        this.result = result;
    }

    @Override
    public final void run() {
        RouteResult result = this.result;
        ResultCode data = result.routeData;
        if (data != null) {
            // The log is looked up when the task runs, not when it is created, so it writes to
            // whichever log is current at run time, if any.
            RouteLog diagnostic = this.controller.diagnostics.currentLog;
            if (diagnostic != null) {
                diagnostic.routes.add(data);
            }
        }
    }
}
