/*
 * Stores a non-null boolean event value as the navigator's highway-avoidance flag and refreshes
 * the owner. When there is no current route, the event is dropped entirely and the flag is not
 * stored.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.EventListener2;

final class HighwayAvoidanceListener implements EventListener2 {
    final AbstractNavigationUi owner;

    public HighwayAvoidanceListener(final AbstractNavigationUi owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(final Event2 event) {
        final Boolean booleanValue = (Boolean) event.getValue();
        if (booleanValue != null) {
            if (owner.currentRoute == null) {
                return;
            }
            // Only turning avoidance on resets the route, and it does so before the flag changes;
            // turning it off keeps the route.
            if (booleanValue) {
                this.owner.resetRoute();
            }
            this.owner.navigator.avoidHighways = booleanValue;
            this.owner.refresh();
        }
    }

}
