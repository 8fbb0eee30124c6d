/*
 * Relays one arrival event from the navigator to every non-null arrival listener held in the
 * owning builder's listener set.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.ArrivalEvent;
import com.google.android.libraries.navigation.Navigator;

import java.util.Set;

public final class ArrivalEventForwarder implements Navigator.ArrivalListener {
    /**
     * The shared builder whose arrivalListeners set is read on each event; nothing is copied here.
     */
    public final NavigatorBuilderImpl owner;

    @Override
    public final void onArrival(ArrivalEvent arrivalEvent) {
        NavigatorBuilderImpl navigatorBuilderImpl = this.owner;
        Set set = navigatorBuilderImpl.arrivalListeners;

        // The set is walked at call time, so listeners added before the event fires are included.
        java.util.Iterator listeners = set.iterator();
        while (listeners.hasNext()) {
            Navigator.ArrivalListener listener = (Navigator.ArrivalListener) listeners.next();
            // Null entries in the set are skipped instead of failing the whole dispatch.
            if (listener != null) {
                listener.onArrival(arrivalEvent);
            }
        }
    }

    public ArrivalEventForwarder(NavigatorBuilderImpl navigatorBuilderImpl) {
        this.owner = navigatorBuilderImpl;
    }
}
