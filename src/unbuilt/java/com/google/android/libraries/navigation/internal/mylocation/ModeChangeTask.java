/*
 * A deferred mode change posted by MapControllerAdapter. When run, it applies the captured mode
 * through setAutoPanMode, or drops the change when the owner has no overlay controller.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.autopan.GestureObserver;

final class ModeChangeTask implements Runnable {
    final GestureObserver mode;

    final MapControllerAdapter adapter;

    public ModeChangeTask(MapControllerAdapter mapControllerAdapter, GestureObserver gestureObserver) {
        this.mode = gestureObserver;
        this.adapter = mapControllerAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MyLocationController owner = this.adapter.owner;
        if (owner.locationProvider == null) {
            return;
        }
        owner.setAutoPanMode(this.mode);
    }
}
