/*
 * Writes one AlertState into the controller; setAlertState queues it on serialExecutor, so the
 * write lands there rather than on the caller's thread.
 */
package com.google.android.libraries.navigation.internal.playback;

public final class SetAlertStateTask implements Runnable {

    public final AudioFocusController navigationMode;
    public final AlertState handle;

    public SetAlertStateTask(AudioFocusController manager, AlertState alertState) {
        this.navigationMode = manager;
        this.handle = alertState;
    }

    public final void run() {
        navigationMode.alertState = handle;
    }
}
