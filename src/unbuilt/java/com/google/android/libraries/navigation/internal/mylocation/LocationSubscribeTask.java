/*
 * Posted by LocationSyncListener on the owner's executor. When the owner has an overlay
 * controller, it subscribes a new CompassUpdateCallback to that controller's source with
 * main-thread delivery. The subscription is kept in pendingTask, which detachLocation clears. With
 * no overlay controller it returns without subscribing.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.concurrent.MainThreadExecutor;
import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.threading.SubscriptionUtil;

public final class LocationSubscribeTask implements Runnable {
    public final LocationSyncListener callback;

    public LocationSubscribeTask(LocationSyncListener locationSyncListener) {
        this.callback = locationSyncListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocationSyncListener locationSyncListener = this.callback;
        MyLocationController myLocationController = locationSyncListener.owner;
        OverlayController overlayController = myLocationController.locationProvider;
        if (overlayController == null) {
            return;
        }
        CompassUpdateCallback compassUpdateCallback = new CompassUpdateCallback(locationSyncListener);
        myLocationController.pendingTask = SubscriptionUtil.subscribe(overlayController.source, compassUpdateCallback, MainThreadExecutor.INSTANCE);
    }
}
