/*
 * Returns the controller's focusState, possibly null; getFocusState runs it on serialExecutor,
 * where setFocusState queues its writes.
 */
package com.google.android.libraries.navigation.internal.playback;

import java.util.concurrent.Callable;

final class FocusStateCallable implements Callable {
    final AudioFocusController manager;

    public FocusStateCallable(AudioFocusController manager) {
        this.manager = manager;
    }

    public final Object call() throws Exception {
        return manager.focusState;
    }
}
