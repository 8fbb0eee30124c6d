/*
 * Watches snapshots of a string value on the main thread. It releases the reporter's session when
 * the value moves away from a known earlier value. While the remembered value is "UNKNOWN", a new
 * value is only recorded.
 */
package com.google.android.libraries.navigation.internal.navlog;

import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.HandleConstants;
import com.google.android.libraries.navigation.internal.observable.SnapshotCallback;
import com.google.android.libraries.navigation.internal.observable.SnapshotEvent;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class SnapshotListener implements SnapshotCallback {
    final NavStateReporter controller;
    String lastValue;

    /**
     * lastValue must not be null, since onSnapshot calls equals on it.
     */
    public SnapshotListener(NavStateReporter controller, String lastValue) {
        this.controller = controller;
        this.lastValue = lastValue;
    }

    @Override
    public final Handle onSnapshot(SnapshotEvent event) {
        ThreadChecker.MAIN.check();
        String value = (String) event.getValue();
        // A change away from a known value releases the session.
        if (!this.lastValue.equals(value) && !this.lastValue.equals("UNKNOWN")) {
            this.controller.releaseSession(true);
            return HandleConstants.DONE;
        } else {
            // Example: lastValue "UNKNOWN" and event "A" stores "A". A later "A" changes nothing,
            // while "B" releases the session and leaves lastValue at "A".
            this.lastValue = value;
            return HandleConstants.DONE;
        }
    }
}
