/*
 * Delivers the current navigator and environment to one listener that registered after the
 * navigator was built.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.Navigator;
import com.google.android.libraries.navigation.environment.NavEnvironment;

final class NavigatorReadyNotifier implements Runnable {
    final NavigatorAvailableListener listener;
    final Navigator navigator;
    final NavEnvironment environment;

    @Override
    public final void run() {
        NavigatorAvailableListener availableListener = listener;
        availableListener.onAvailable(this.navigator, this.environment);
    }


    public NavigatorReadyNotifier(NavigatorAvailableListener listener, Navigator navigator, NavEnvironment environment) {
        this.listener = listener;
        this.navigator = navigator;
        this.environment = environment;
    }
}
