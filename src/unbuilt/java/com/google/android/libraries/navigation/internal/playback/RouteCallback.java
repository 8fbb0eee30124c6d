/*
 * Reacts to MediaRouter route selection by advancing its AudioRouteHolder's state and notifying
 * the holder's routeListener when one is set.
 */
package com.google.android.libraries.navigation.internal.playback;

import androidx.mediarouter.media.MediaRouter;

final class RouteCallback extends MediaRouter.Callback {
    final AudioRouteHolder owner;

    public RouteCallback(AudioRouteHolder audioRouteHolder) {
        this.owner = audioRouteHolder;
    }

    @Override
    public final void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo route, int reason) {
        int state = this.owner.state;
        if (state != 0) {
            // index is state minus one: state 2 becomes 3 and reports onRouteAcquired; state 3
            // stores the selected route as pendingRoute for stopSession to re-select; state 4
            // returns to 1, reports onRouteRestored and clears pendingRoute; state 1 changes
            // nothing.
            int index = state - 1;
            if (index == 1) {
                this.owner.state = 3;
                RouteListener routeListener = this.owner.routeListener;
                if (routeListener != null) {
                    routeListener.onRouteAcquired();
                }
            } else if (index == 2) {
                this.owner.pendingRoute = route;
            } else if (index == 3) {
                this.owner.state = 1;
                RouteListener routeListener2 = this.owner.routeListener;
                if (routeListener2 != null) {
                    routeListener2.onRouteRestored();
                }
                this.owner.pendingRoute = null;
            }
        } else {
            throw null;
        }
    }
}
