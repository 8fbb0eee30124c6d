/*
 * Implements the PermissionChecker callback by running the session check and then answering false
 * for every alert.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.routestate3.PermissionChecker;
import com.google.android.libraries.navigation.internal.ee.SessionCheck;

public final class RouteDismissHandler implements PermissionChecker {
    private final DatabaseProvider databaseProvider;
    private final SessionCheck sessionCheck;

    public RouteDismissHandler(DatabaseProvider databaseProvider, SessionCheck sessionCheck) {
        this.databaseProvider = databaseProvider;
        this.sessionCheck = sessionCheck;
    }

    /**
     * The session check runs before the answer on every call. Alert, index, badgeConfig and
     * enabled do not affect the result, which is always Boolean false.
     */
    @Override // com.google.android.libraries.navigation.internal.routestate3.PermissionChecker
    public final Boolean check(RouteAlert alert, Integer index, BadgeConfig badgeConfig, boolean enabled) {
        this.sessionCheck.check();
        return false;
    }
}
