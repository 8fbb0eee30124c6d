/*
 * Relays a traffic-updated event to every non-null traffic listener held by the owning builder.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.Navigator;

public final class TrafficUpdateForwarder implements Navigator.TrafficUpdatedListener {
    public final NavigatorBuilderImpl owner;

    @Override
    public final void onTrafficUpdated() {
        NavigatorBuilderImpl navigatorBuilderImpl = this.owner;

        // The listener collection is read when the event fires, so it includes every listener
        // added before then.
        java.util.Iterator listeners = navigatorBuilderImpl.trafficListeners.iterator();
        while (listeners.hasNext()) {
            Navigator.TrafficUpdatedListener listener = (Navigator.TrafficUpdatedListener) listeners.next();
            // Null entries are skipped so that one empty slot does not stop the rest of the
            // dispatch.
            if (listener != null) {
                listener.onTrafficUpdated();
            }
        }
    }

    public TrafficUpdateForwarder(NavigatorBuilderImpl navigatorBuilderImpl) {
        this.owner = navigatorBuilderImpl;
    }
}
