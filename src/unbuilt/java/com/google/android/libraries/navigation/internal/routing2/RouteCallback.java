/*
 * Holds one session and one route request. When C is called, it wraps the stored request in
 * listener objects and posts them to the session's eventBus. The incoming result is only cast; the
 * posted object is built from the stored request alone.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.route.cg_2;

public final class RouteCallback extends com.google.android.libraries.navigation.internal.nz.an_2 {
    final cg_2 routeRequest;
    final NavigationSession2 session;

    public RouteCallback(NavigationSession2 navigationSession, cg_2 routeRequest) {
        this.routeRequest = routeRequest;
        this.session = navigationSession;
    }

    @Override
    public final void C(Object object) {
        com.google.android.libraries.navigation.internal.nz.n_2 result = (com.google.android.libraries.navigation.internal.nz.n_2) object;
        com.google.android.libraries.navigation.internal.sh.e_2 wrappedListener = new com.google.android.libraries.navigation.internal.sh.e_2(new com.google.android.libraries.navigation.internal.sh.n_2(this.routeRequest));
        this.session.eventBus.a(wrappedListener);
    }
}
