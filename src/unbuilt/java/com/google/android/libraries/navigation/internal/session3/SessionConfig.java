package com.google.android.libraries.navigation.internal.session3;

import com.google.android.libraries.navigation.internal.freenav.FreeNavStorageItem;
import com.google.android.libraries.navigation.internal.routestate4.NavigationMode;
import com.google.android.libraries.navigation.internal.route.RouteProgress;

/**
 * SessionConfig holds the settings from which a RouteSession is constructed.
 */
public final class SessionConfig {
    /**
     * Must be set when mode is GUIDED_NAV, or RouteSession construction fails.
     */
    public RouteProgress routes;
    /**
     * Must be set when mode is FREE_NAV, or RouteSession construction fails.
     */
    public FreeNavStorageItem freeNavRoute;

    /** Index of the selected route. */
    public int selectedIndex;
    public boolean enabled;

    public boolean verified;
    /** The navigation mode of this state object. */
    public NavigationMode mode;
    public final String label;

    public SessionConfig() {
        // The label is always the empty string because it is final and only this constructor sets
        // it.
        this.label = "";
        // Defaults to guided navigation, so routes must be set before building a RouteSession.
        this.mode = NavigationMode.GUIDED_NAV;
    }

    /** Factory method for free-nav sessions. */
    public static SessionConfig createFreeNav(FreeNavStorageItem freeNavRoute) {
        SessionConfig sessionInfo = new SessionConfig();
        // Switching to FREE_NAV means routes may stay null.
        sessionInfo.mode = NavigationMode.FREE_NAV;
        sessionInfo.freeNavRoute = freeNavRoute;
        return sessionInfo;
    }
}
