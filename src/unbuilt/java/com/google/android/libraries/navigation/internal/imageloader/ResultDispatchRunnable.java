/*
 * Runnable queued by FetchCallback that carries the Point2 built from an error payload. When run,
 * it passes the point to the loader's listener, checking again at that time whether a listener is
 * set.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import com.google.android.libraries.navigation.internal.image.Point2;

public final class ResultDispatchRunnable implements Runnable {
    public final FetchCallback owner;
    public final Point2 result;

    public ResultDispatchRunnable(FetchCallback fetchCallback, Point2 point) {
        this.owner = fetchCallback;
        this.result = point;
    }

    @Override
    public final void run() {
        if (this.owner.imageLoader.listener != null) {
            this.owner.imageLoader.listener.onPointLoaded(this.result);
        }
    }
}
