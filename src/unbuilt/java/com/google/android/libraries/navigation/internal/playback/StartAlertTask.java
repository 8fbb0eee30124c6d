/*
 * Reads the session state on serialExecutor through AudioSessionCallable, then hands the result to
 * AudioSessionCallback on backgroundExecutor. That callback posts it to the event bus unless it is
 * null.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;

public final class StartAlertTask implements Runnable {

    public final AudioFocusController navigationMode;

    public StartAlertTask(AudioFocusController manager) {
        this.navigationMode = manager;
    }

    public final void run() {
        AudioFocusController mgr = navigationMode;
        Handle handle = FutureUtils.submit(new AudioSessionCallable(mgr), mgr.serialExecutor);
        FutureUtils.addCallback(handle, new AudioSessionCallback(navigationMode), navigationMode.backgroundExecutor);
    }
}
