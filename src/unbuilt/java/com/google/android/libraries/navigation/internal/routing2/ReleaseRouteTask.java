/*
 * Under the session's stateLock, forwards the session's latestResult to the current segment's
 * routeRequest listener. It does nothing when either of them is null.
 */
package com.google.android.libraries.navigation.internal.routing2;

public final class ReleaseRouteTask implements Runnable {
    public final NavigationSession session;

    public ReleaseRouteTask(NavigationSession navigationSession) {
        this.session = navigationSession;
    }

    @Override
    public final void run() {
        NavigationSession navigationSession = this.session;
        Object obj = navigationSession.stateLock;
        // onEvent runs while stateLock is held, so the listener must not block on another thread
        // that needs stateLock.
        synchronized (obj) {
            SegmentState segmentState = navigationSession.state;
            BatchListener routeRequest = segmentState.routeRequest;
            if (routeRequest != null) {
                com.google.android.libraries.navigation.internal.bt.a_2 latestResult = navigationSession.latestResult;
                if (latestResult != null) {
                    routeRequest.onEvent(latestResult);
                }
            }
        }
    }
}
