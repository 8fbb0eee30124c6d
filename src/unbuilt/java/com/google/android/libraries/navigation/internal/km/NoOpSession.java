/*
 * Implements the session interface with every call doing nothing, so events sent to it are
 * dropped.
 */
package com.google.android.libraries.navigation.internal.km;

/** Session that does nothing. */
public final class NoOpSession implements com.google.android.libraries.navigation.internal.eventbus.Session {

    @Override
    public final void log(com.google.android.libraries.navigation.internal.events2.LoggableEvent e) {
    }

    @Override
    public final boolean isEnabled() {
        // Reports disabled so that callers checking this flag can skip building events.
        return false;
    }

    @Override
    public final void addListener(com.google.android.libraries.navigation.internal.eventbus.SessionListener l) {
    }

    @Override
    public final String getName() {
        // Has no name, so callers must handle a null result.
        return null;
    }

    @Override
    public final void setLevel(int vc) {
    }
}
