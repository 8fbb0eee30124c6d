/*
 * Delivers one result, fixed at construction, to a BatchListener's onEvent on whichever executor
 * runs it. Unlike ReleaseRouteTask, it takes no lock.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class RouteDispatchTask implements Runnable {
    public final BatchListener dispatcher;
    public final com.google.android.libraries.navigation.internal.bt.a_2 result;

    public RouteDispatchTask(BatchListener batchListener, com.google.android.libraries.navigation.internal.bt.a_2 result) {
        this.dispatcher = batchListener;
        this.result = result;
    }

    @Override
    public final void run() {
        int marker = NavigationSession.initMarker;
        this.dispatcher.onEvent(this.result);
    }
}
