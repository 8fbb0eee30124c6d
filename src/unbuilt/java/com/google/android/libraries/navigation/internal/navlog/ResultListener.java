/*
 * Reacts on the main thread to an enabled or disabled result for one request. A false result stops
 * and then clears the reporter's session. A true result makes sure a session is configured and
 * then subscribes the request to updates.
 */
package com.google.android.libraries.navigation.internal.navlog;

import com.google.android.libraries.navigation.internal.observable.Event2;
import com.google.android.libraries.navigation.internal.observable.EventListener2;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.util.Checks;

final class ResultListener implements EventListener2 {
    final NavStateReporter controller;
    final IntentExtras request;

    public ResultListener(NavStateReporter controller, IntentExtras request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void onResult(Event2 event) {
        ThreadChecker.MAIN.check();
        Boolean enabled = (Boolean) event.getResult();
        // Rejecting a null result here gives a clear failure instead of an unboxing exception in
        // the test below.
        Checks.checkNotNull(enabled);
        if (!enabled) {
            // The session is stopped while it is still referenced, and only then cleared.
            this.controller.stopSession(true);
            this.controller.clearSession();
        } else {
            NavStateReporter controller = this.controller;
            // An existing session is reused rather than reconfigured, but the subscription below
            // runs in both cases.
            if (controller.navSession == null) {
                controller.configureSession(this.request);
            }

            this.controller.subscribeUpdates(this.request);
        }

    }
}
