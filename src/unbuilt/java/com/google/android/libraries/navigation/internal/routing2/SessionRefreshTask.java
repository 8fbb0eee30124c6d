/*
 * Queued by NavigationSession2's callbacks, this task asks the routing engine to refresh the route
 * and passes that session's updater.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class SessionRefreshTask implements Runnable {
    public final NavigationSession2 session;

    public SessionRefreshTask(NavigationSession2 session) {
        this.session = session;
    }

    @Override
    public final void run() {
        NavigationSession2 session = this.session;
        session.routingEngine.refreshRoute(session.routeUpdater);
        org.joda.time.j_2.f();
    }
}
