/*
 * Stores a non-null boolean event value as the navigator's toll-avoidance flag. It refreshes the
 * owner when a current route exists and is ready. A null value changes nothing.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.EventListener2;
import com.google.android.libraries.navigation.internal.navstate.RouteRef;
import com.google.android.libraries.navigation.internal.session.ActiveNavigation;

final class TollAvoidanceListener implements EventListener2 {
    final AbstractNavigationUi owner;

    public TollAvoidanceListener(final AbstractNavigationUi owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(final Event2 event) {
        final Boolean b = (Boolean) event.getValue();
        if (b != null) {
            // The flag is stored before the route check, so it is kept even when no route is
            // active and no refresh runs.
            this.owner.navigator.avoidTolls = b;
            final RouteRef currentRoute = this.owner.currentRoute;
            if (currentRoute != null) {
                if (((ActiveNavigation) currentRoute).isReady()) {
                    this.owner.refresh();
                }
            }
        }
    }

}
