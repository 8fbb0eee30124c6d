/*
 * Cancels a RouteTask's online and offline requests when the operation it watches fails by
 * cancellation or interruption. A success, or any other kind of failure, cancels nothing.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.rpc.RequestHandle;

import java.util.concurrent.CancellationException;

final class CancelAllCallback implements Callback {
    final RouteTask owner;

    public CancelAllCallback(RouteTask owner) {
        this.owner = owner;
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.Callback
    public final void onSuccess(Object obj) {
        RouteResult routeResult = (RouteResult) obj;
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.Callback
    public final void onFailure(Throwable th) {
        RequestHandle onlineRequest;
        RequestHandle offlineRequest;
        // Only these two failure types trigger cancellation, so an ordinary request error leaves
        // both handles as they are.
        if ((th instanceof CancellationException) || (th instanceof InterruptedException)) {
            RouteTask routeTask = this.owner;
            // Both handles are read together under the task's monitor. The cancel calls then run
            // after the lock is released, so the monitor is not held during them. A handle that is
            // null is skipped.
            synchronized (routeTask) {
                onlineRequest = routeTask.onlineRequest;
                offlineRequest = routeTask.offlineRequest;
            }
            if (onlineRequest != null) {
                onlineRequest.cancel();
            }
            if (offlineRequest != null) {
                offlineRequest.cancel();
            }
        }
    }
}
