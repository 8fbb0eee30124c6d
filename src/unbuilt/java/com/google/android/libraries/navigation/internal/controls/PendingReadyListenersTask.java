/*
 * Hands a newly built navigator and its environment to each listener that was waiting in the
 * provider's pending list.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.NavEnvironment;

import java.util.List;

final class PendingReadyListenersTask implements Runnable {
    /**
     * A snapshot cloned under the provider's lock, so later registrations or removals do not alter
     * this run.
     */
    final List listeners;
    final Navigator navigator;
    final NavEnvironment environment;

    @Override
    public final void run() {
        java.util.Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            // Unlike the route forwarders, entries are not null-checked here.
            NavigatorAvailableListener listener = (NavigatorAvailableListener) it.next();
            listener.onAvailable(this.navigator, this.environment);
        }
    }


    public PendingReadyListenersTask(List list, Navigator navigator, NavEnvironment environment) {
        this.listeners = list;
        this.navigator = navigator;
        this.environment = environment;
    }
}
