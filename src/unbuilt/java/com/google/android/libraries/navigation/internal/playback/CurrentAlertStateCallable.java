/*
 * Returns the controller's alertState; AlertRequestFunction submits it to serialExecutor, the
 * executor that setAlertState writes through.
 */
package com.google.android.libraries.navigation.internal.playback;

import java.util.concurrent.Callable;

public final class CurrentAlertStateCallable implements Callable {

    public final AudioFocusController navigationMode;

    public CurrentAlertStateCallable(AudioFocusController manager) {
        this.navigationMode = manager;
    }

    public final Object call() {
        return navigationMode.alertState;
    }
}
