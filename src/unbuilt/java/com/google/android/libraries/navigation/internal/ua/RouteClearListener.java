/*
 * On a route-clear update, drops the navigator's cached route. It then refreshes the owner only
 * when a current route exists and is ready. Neither step depends on the content of the update.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.navstate.RouteRef;
import com.google.android.libraries.navigation.internal.routestate.RouteStatus;
import com.google.android.libraries.navigation.internal.session.ActiveNavigation;
import com.google.android.libraries.navigation.internal.model.ModeUpdate;

final class RouteClearListener {
    final AbstractNavigationUi owner;

    public RouteClearListener(final AbstractNavigationUi owner) {
        this.owner = owner;
    }

    /**
     * Synchronized on this listener, so concurrent clears run one at a time. The cached route is
     * cleared even when no refresh follows.
     */
    public final synchronized void onRouteCleared(final ModeUpdate modeUpdate) {
        final RouteStatus mode = modeUpdate.mode;
        final AbstractNavigationUi owner = this.owner;
        owner.navigator.cachedRoute = null;
        final RouteRef currentRoute = owner.currentRoute;
        if (currentRoute != null) {
            if (((ActiveNavigation) currentRoute).isReady()) {
                this.owner.refresh();
            }
        }
    }
}
