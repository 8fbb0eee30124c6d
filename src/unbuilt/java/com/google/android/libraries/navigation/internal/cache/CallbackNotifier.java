/*
 * Runnable that hands a finished tile fetch to the request's callback. It captures the request,
 * fetch status and paint callback when built, and when run passes the request's coordinates with
 * the other two to onTileResult.
 */
package com.google.android.libraries.navigation.internal.cache;

public final class CallbackNotifier implements Runnable {
    public final TileRequest request;
    public final com.google.android.libraries.navigation.internal.fetch.FetchStatus fetchStatus;
    public final com.google.android.libraries.navigation.internal.styling2.PaintCallback paintCallback;

    public CallbackNotifier(TileRequest request, com.google.android.libraries.navigation.internal.fetch.FetchStatus fetchStatus, com.google.android.libraries.navigation.internal.styling2.PaintCallback paintCallback) {
        this.request = request;
        this.fetchStatus = fetchStatus;
        this.paintCallback = paintCallback;
    }

    @Override
    public final void run() {
        com.google.android.libraries.navigation.internal.logging.Logger logger = DashServerTileStore.logger;
        TileRequest tileRequest = this.request;
        com.google.android.libraries.navigation.internal.fetch.TileCallback callback = tileRequest.getCallback();
        // A request may carry no callback, and then the result is dropped without error.
        if (callback != null) {
            callback.onTileResult(tileRequest.getCoords(), this.fetchStatus, this.paintCallback);
        }
    }
}
