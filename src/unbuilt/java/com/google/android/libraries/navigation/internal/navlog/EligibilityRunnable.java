/*
 * Deferred task that starts a session for a request only if that request is still the current one.
 * Work queued for a superseded request does nothing when it finally runs.
 */
package com.google.android.libraries.navigation.internal.navlog;

import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class EligibilityRunnable implements Runnable {
    public final NavStateReporter controller;
    public final IntentExtras request;

    public EligibilityRunnable(NavStateReporter controller, IntentExtras request) {
        this.controller = controller;
        this.request = request;
    }

    @Override
    public final void run() {
        // The sequence and session live on the reporter and are read and changed from the main
        // thread, so the comparison below runs there.
        ThreadChecker.MAIN.check();
        NavStateReporter controller = this.controller;
        IntentExtras request = this.request;
        // A request from an older sequence is ignored.
        if (request.id != controller.sequence) {
            controller.hashCode();
        } else {
            // Example: queued with id 3, it starts a session only if the sequence is still 3 when
            // run() executes.
            controller.startSession(request);
        }
    }
}
