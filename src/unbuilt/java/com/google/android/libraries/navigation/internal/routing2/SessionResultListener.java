/*
 * Reads a Boolean availability from each event and, under the session's lock, forwards it to the
 * current routeListener if one is set.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.yg.as_2;

final class SessionResultListener implements com.google.android.libraries.navigation.internal.nm.t_2 {
    final NavigationSession2 session;

    public SessionResultListener(NavigationSession2 session) {
        this.session = session;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.nm.m_2 event) {
        if (event != null) {
            event.c();
        }

        Boolean available = (Boolean)event.c();
        as_2.q(available);
        NavigationSession2 session = this.session;
        boolean value = available;
        // Taking session.lock matches NavigationSession2.d(), so the listener cannot change
        // between the null check and the call.
        synchronized(session.lock) {
            RouteListener listener = this.session.routeListener;
            if (listener != null) {
                listener.onAvailabilityChanged(value);
            }

        }
    }
}
