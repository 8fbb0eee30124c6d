/*
 * Returns the controller's alertState; AlertPlayFunction reads it on serialExecutor and passes it
 * to AlertFactory.
 */
package com.google.android.libraries.navigation.internal.playback;

import java.util.concurrent.Callable;

public final class PendingAlertStateCallable implements Callable {

    public final AudioFocusController navigationMode;

    public PendingAlertStateCallable(AudioFocusController manager) {
        this.navigationMode = manager;
    }

    public final Object call() {
        return navigationMode.alertState;
    }
}
