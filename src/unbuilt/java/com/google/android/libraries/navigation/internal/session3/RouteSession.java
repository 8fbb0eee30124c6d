package com.google.android.libraries.navigation.internal.session3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routing.TravelMode;
import com.google.android.libraries.navigation.internal.freenav.FreeNavStorageItem;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.route.IndexedKey;
import com.google.android.libraries.navigation.internal.route.RouteProgress;
import com.google.android.libraries.navigation.internal.routestate4.NavigationMode;
import com.google.android.libraries.navigation.internal.util.Preconditions;
import com.google.android.libraries.navigation.internal.collections.ImmutableList;
import com.google.android.libraries.navigation.internal.logging.LogEntry;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.List;

/** Details about a navigation mode. */
public final class RouteSession {
    /**
     * The mode this state is for.
     */
    public final NavigationMode mode;

    /** Index of the selected route. */
    private final int selectedIndex;
    private final FreeNavStorageItem freeNavRoute;

    private final RouteProgress routes;

    public final boolean enabled;

    public final boolean verified;

    public final String label;

    /**
     * Constructor. The SessionConfig has two main cases: GUIDED_NAV and FREE_NAV. In each case we
     * expect one kind of navigation object (RouteProgress or free-nav route) to be present.
     */
    public RouteSession(SessionConfig sessionConfig) {
        this.mode = sessionConfig.mode;
        this.routes = sessionConfig.routes;
        this.selectedIndex = sessionConfig.selectedIndex;
        this.enabled = sessionConfig.enabled;
        this.label = sessionConfig.label;
        this.freeNavRoute = sessionConfig.freeNavRoute;
        this.verified = sessionConfig.verified;

        // Checks run after all fields are copied. GUIDED_NAV needs routes and FREE_NAV needs the
        // free-nav route; any other mode, including null, throws.
        if (mode == NavigationMode.GUIDED_NAV) {
            Preconditions.checkNotNull(routes);
        } else if (mode == NavigationMode.FREE_NAV) {
            Preconditions.checkNotNull(freeNavRoute);
        } else {
            throw new IllegalStateException("Unrecognized mode: " + mode);
        }
    }

    /**
     * Builds the result for the selected route. The guided-nav routes must be set.
     */
    public final BaseIndexedKey getRouteResult(Context iconFactory) {
        // Fails for FREE_NAV sessions, which have no routes.
        Preconditions.checkNotNull(routes);
        List guidedNavRoutes = routes.getRoutes(iconFactory);
        TravelMode mode = routes.getTravelMode();
        final Logger logger = BaseIndexedKey.logger;
        // An empty route list yields EMPTY without logging.
        if (guidedNavRoutes.isEmpty()) {
            return BaseIndexedKey.EMPTY;
        }

        // An index past the end is logged at debug-fatal level and yields EMPTY. For example,
        // selectedIndex 3 with 2 routes. Negative indexes are not checked here.
        if (selectedIndex >= guidedNavRoutes.size()) {
            ((LogEntry) logger.atLevel(DebugFatalLevel.DEBUG_FATAL).withLogSiteId(83))
                .log("selectedIndex %d not in loaded RouteList, which has size %d.", selectedIndex,
                    guidedNavRoutes.size());
            return BaseIndexedKey.EMPTY;
        }

        // The routes are copied into an immutable list so that later changes to the source list do
        // not affect the result.
        return new IndexedKey(
            ImmutableList.copyOf(guidedNavRoutes), selectedIndex, mode);
    }

    /**
     * Returns the free-nav route of this session, which must be set.
     */
    public final FreeNavStorageItem getFreeNavRoute() {
        // Fails for GUIDED_NAV sessions, where this field may be null.
        Preconditions.checkNotNull(freeNavRoute);
        return freeNavRoute;
    }
}
