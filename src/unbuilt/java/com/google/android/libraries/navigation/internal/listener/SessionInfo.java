/*
 * Immutable bundle given to NavigationEventListener.onSessionUpdated, pairing a navigation mode
 * with a travel mode and the RouteSession it describes, all fixed at construction.
 */
package com.google.android.libraries.navigation.internal.listener;

import com.google.android.libraries.navigation.internal.routing.TravelMode;
import com.google.android.libraries.navigation.internal.routestate4.NavigationMode;
import com.google.android.libraries.navigation.internal.session3.RouteSession;

public final class SessionInfo {

    public final NavigationMode mode;
    public final TravelMode config;
    public final RouteSession navigationSession;

    public SessionInfo(NavigationMode mode, TravelMode config,
                       RouteSession navigationSession) {
        this.mode = mode;
        this.config = config;
        this.navigationSession = navigationSession;
    }
}
