/*
 * Wraps a navigation session handed in at construction; isEnabled consults
 * NavigationSession.current() rather than the stored field.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.az.NavigationSession;

public final class SessionCheck {
    private final NavigationSession navSession;

    public SessionCheck(NavigationSession navigationSession) {
        this.navSession = navigationSession;
    }

    // Touches the current session but always reports false.
    public final boolean isEnabled() {
        NavigationSession.current().check();
        return false;
    }
}
