/*
 * Relays a new-navigation-session event to every non-null session listener in the owning builder's
 * set.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.Navigator;

import java.util.Set;

public final class NewSessionForwarder implements Navigator.NavigationSessionListener {
    public final NavigatorBuilderImpl owner;

    @Override
    public final void onNewNavigationSession() {
        NavigatorBuilderImpl navigatorBuilderImpl = this.owner;
        // The set is read at event time, so it reflects every registration made before this event.
        Set<Navigator.NavigationSessionListener> listeners = navigatorBuilderImpl.sessionListeners;

        java.util.Iterator it = listeners.iterator();
        while (it.hasNext()) {
            Navigator.NavigationSessionListener listener = (Navigator.NavigationSessionListener) it.next();
            // Null entries are skipped so that one empty slot does not stop the rest of the
            // dispatch.
            if (listener != null) {
                listener.onNewNavigationSession();
            }
        }
    }

    public NewSessionForwarder(NavigatorBuilderImpl navigatorBuilderImpl) {
        this.owner = navigatorBuilderImpl;
    }
}
