/*
 * Request listener for one tile holder that turns a reply into holder state. onResponse sets state
 * 2 on error and 1 otherwise. onError, given a non-empty cluster, stores its first point, offers
 * it to the holder under the holder's lock, and queues a listener notification when both offer and
 * the holder's changed flag are true. An empty cluster sets state 1 instead. Every path clears the
 * loading flag and publishes.
 */
package com.google.android.libraries.navigation.internal.imageloader;

import com.google.android.libraries.navigation.internal.image.Cluster;
import com.google.android.libraries.navigation.internal.image.Point2;
import com.google.android.libraries.navigation.internal.requests3.FrozenRequest;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.tiles.TileHolder;
import com.google.android.libraries.navigation.internal.yg.an_2;

final class SingleResultCallback implements Listener {
    /**
     * ListenerNotifyRunnable reads this field on the listener executor after onError writes it
     * here.
     */
    volatile Point2 result;
    final ImageLoader imageLoader;
    final TileHolder target;

    public SingleResultCallback(ImageLoader imageLoader, TileHolder target) {
        this.imageLoader = imageLoader;
        this.target = target;
    }

    @Override
    public final void onResponse(FrozenRequest request, ResponseStatus status) {
        if (an_2.a(status, ResponseStatus.ERROR)) {
            target.setState(2);
        } else {
            target.setState(1);
        }

        target.setLoading(false);
        target.publish();
    }

    @Override
    public final void onError(FrozenRequest request, Object payload) {
        Cluster cluster = (Cluster) payload;

        if (cluster.points.size() != 0) {
            result = (Point2) cluster.points.get(0);

            synchronized (target) {
                // The first point may be null; then nothing is offered, but loading is still
                // cleared and the holder is published.
                if (result != null) {
                    boolean changed = target.offer(result);
                    if (imageLoader.listener != null && changed) {
                        if (target.changed) {
                            imageLoader.listenerExecutor.execute(new ListenerNotifyRunnable(this));
                        }
                    }
                }

                target.setLoading(false);
                target.publish();
            }
        } else {
            target.setState(1);
            target.setLoading(false);
            target.publish();
        }
    }
}
