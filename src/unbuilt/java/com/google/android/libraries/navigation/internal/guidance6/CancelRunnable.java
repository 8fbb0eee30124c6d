/*
 * Runnable that, when run, calls the controller's route-changed listener if one is set. The
 * listener is read at run time, not at construction.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.controls.RouteChangedListener;

public final class CancelRunnable implements Runnable {
    public final GuidanceController controller;

    public CancelRunnable(GuidanceController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // The field is read once into a local, so the null check and the call see the same
        // listener.
        RouteChangedListener listener = this.controller.routeChangedListener;
        if (listener != null) {
            listener.onRouteChanged();
        }
    }
}
