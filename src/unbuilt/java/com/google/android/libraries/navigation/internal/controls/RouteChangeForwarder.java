/*
 * Relays a route-changed event to every non-null route listener in the owning builder's set.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.Navigator;

import java.util.Set;

public final class RouteChangeForwarder implements Navigator.RouteChangedListener {
    public final NavigatorBuilderImpl owner;

    @Override
    public final void onRouteChanged() {
        NavigatorBuilderImpl navigatorBuilderImpl = this.owner;
        // The set is read at event time, not captured when the forwarder is built.
        Set set = navigatorBuilderImpl.routeListeners;

        java.util.Iterator listeners = set.iterator();
        while (listeners.hasNext()) {
            Navigator.RouteChangedListener listener = (Navigator.RouteChangedListener) listeners.next();
            // Null entries are skipped so that one empty slot does not stop the rest of the
            // dispatch.
            if (listener != null) {
                listener.onRouteChanged();
            }
        }
    }

    public RouteChangeForwarder(NavigatorBuilderImpl navigatorBuilderImpl) {
        this.owner = navigatorBuilderImpl;
    }
}
