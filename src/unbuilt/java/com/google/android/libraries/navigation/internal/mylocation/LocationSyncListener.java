/*
 * Responds to sync requests from the camera controller, with which startLocationUpdates registers
 * it. Under the owner's lock it acts only on the first request since stopRequested was last
 * cleared. It posts a LocationSubscribeTask only if running is true; stopAnimation clears both
 * flags.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.location.SyncRequestListener;

final class LocationSyncListener implements SyncRequestListener {
    final MyLocationController owner;

    public LocationSyncListener(MyLocationController myLocationController) {
        this.owner = myLocationController;
    }

    @Override // com.google.android.libraries.navigation.internal.location.SyncRequestListener
    public final void onSyncRequested() {
        synchronized (this.owner.lock) {
            MyLocationController controller = this.owner;
            if (!controller.stopRequested) {
                controller.stopRequested = true;
                if (!controller.running) {
                    return;
                }
                controller.executor.execute(new LocationSubscribeTask(this));
            }
        }
    }
}
