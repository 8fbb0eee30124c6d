/*
 * Fires a ResettableTimer only if its pendingTask is still set. The field is cleared before
 * fire(), so a second run, or a run after the field was cleared elsewhere, does nothing.
 */
package com.google.android.libraries.navigation.internal.playback;

public final class DelayedResetTask implements Runnable {
    public final ResettableTimer target;

    public DelayedResetTask(ResettableTimer resettableTimer) {
        this.target = resettableTimer;
    }

    @Override
    public final void run() {
        ResettableTimer resettableTimer = this.target;
        if (resettableTimer.pendingTask != null) {
            resettableTimer.pendingTask = null;
            resettableTimer.fire();
        }
    }
}
