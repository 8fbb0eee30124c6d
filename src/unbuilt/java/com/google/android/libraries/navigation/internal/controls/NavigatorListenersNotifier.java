/*
 * Reports one init outcome to each listener in the snapshot it is given: a ready call when a
 * navigator exists, an error otherwise.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.NavigationApi;
import com.google.android.libraries.navigation.Navigator;

import java.util.List;

final class NavigatorListenersNotifier implements Runnable {
    /**
     * A private copy of the provider's waiting listeners, taken under its lock.
     */
    final List listeners;
    final Navigator navigator;
    final int errorCode;

    public NavigatorListenersNotifier(List list, Navigator navigator, int errorCode) {
        this.listeners = list;
        this.navigator = navigator;
        this.errorCode = errorCode;
    }

    @Override
    public final void run() {
        java.util.Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            NavigationApi.NavigatorListener listener = (NavigationApi.NavigatorListener) it.next();
            Navigator readyNavigator = this.navigator;
            // Example: with a null navigator and error code 4, every listener receives onError(4).
            if (readyNavigator != null) {
                listener.onNavigatorReady(readyNavigator);
            } else {
                listener.onError(this.errorCode);
            }
        }
    }
}
