/*
 * Stores a non-null boolean event value as the auto-reroute flag on the owner's navigator config.
 * It then asks the owner to refresh, but only when a current route exists and reports itself
 * ready. A null event value leaves everything unchanged.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.events.EventListener2;
import com.google.android.libraries.navigation.internal.navstate.RouteRef;
import com.google.android.libraries.navigation.internal.session.ActiveNavigation;
import com.google.android.libraries.navigation.internal.session.NavigationUiConfig;

final class AutoRerouteListener implements EventListener2 {
    final AbstractNavigationUi owner;

    public AutoRerouteListener(final AbstractNavigationUi owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(final Event2 event) {
        final Boolean value = (Boolean) event.getValue();
        if (value != null) {
            ((NavigationUiConfig) owner.navigator).autoRerouteEnabled = value;
            final RouteRef route = owner.currentRoute;
            if (route != null) {
                // The flag is stored even when there is no ready route; only the refresh is
                // skipped in that case.
                if (((ActiveNavigation) route).isReady()) {
                    owner.refresh();
                }
            }
        }
    }
}
