/*
 * Payload-free event that ConnectivityMonitor posts after each setter call; both methods are final
 * and return false, so it reports itself unhandled and not abortable.
 */
package com.google.android.libraries.navigation.internal.connectivityevents;

import com.google.android.libraries.navigation.internal.events.Event;

public class DefaultEvent implements Event {
    @Override // com.google.android.libraries.navigation.internal.events.Event
    public final boolean isHandled() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.events.Event
    public final boolean isAbortable() {
        return false;
    }
}
