/*
 * Keeps the controller's connected flag in step with the connection registry, and refreshes
 * controller state only when the flag flips.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.qh.ListenerRegistry;

/**
 * Dispatches network status events to the guidance controller
 */
public final class NetworkStatusListener {
    public final GuidanceController controller;
    public final ListenerRegistry connectionSource;

    public NetworkStatusListener(GuidanceController controller, ListenerRegistry listenerRegistry) {
        this.controller = controller;
        this.connectionSource = listenerRegistry;
    }

    public final void update() {
        // Connected means the registry count is above zero. For example, a count going from 0 to 2
        // triggers a refresh, but going from 2 to 3 does not.
        boolean z = this.connectionSource.getCount() > 0;
        GuidanceController guidanceController = this.controller;
        if (guidanceController.connected != z) {
            guidanceController.connected = z;
            guidanceController.refreshState();
        }
    }
}
