/*
 * Pushes a new session id to every traffic overlay of the session's active controller and
 * refreshes each one at its current zoom level. activeController is read, and its routes walked,
 * while controllerLock is held; with no active controller the call does nothing.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.session2.TrafficOverlayController;

import java.util.Iterator;

public final class LabelUpdater {
    final NavigationSession owner;

    public LabelUpdater(NavigationSession owner) {
        this.owner = owner;
    }

    public final void updateLabel(String sessionId) {
        synchronized(this.owner.controllerLock) {
            SessionController controller = this.owner.activeController;
            if(controller != null) {
                Iterator iterator = controller.routes.listIterator();

                while(iterator.hasNext()) {
                    TrafficOverlayController overlay = (TrafficOverlayController)iterator.next();
                    overlay.sessionId = sessionId;
                    overlay.refresh(overlay.zoomLevel);
                }
            }
        }
    }
}
