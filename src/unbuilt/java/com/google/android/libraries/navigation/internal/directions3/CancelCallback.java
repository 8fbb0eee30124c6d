/*
 * Cancels one request handle when the operation it watches fails with a CancellationException or
 * an InterruptedException. Success and other failures leave the handle alone.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.rpc.RequestHandle;

import java.util.concurrent.CancellationException;

final class CancelCallback implements Callback {
    final RequestHandle handle;

    public CancelCallback(RequestHandle handle) {
        this.handle = handle;
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.Callback
    public final void onSuccess(Object obj) {
        RouteResult routeResult = (RouteResult) obj;
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.Callback
    public final void onFailure(Throwable th) {
        // The handle is used without a null check, so it must be non-null from construction. Other
        // failures, such as a request error, do not cancel it.
        if ((th instanceof CancellationException) || (th instanceof InterruptedException)) {
            this.handle.cancel();
        }
    }
}
