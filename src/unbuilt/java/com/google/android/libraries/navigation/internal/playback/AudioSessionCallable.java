/*
 * Reads currentState and currentReason and returns ValueEvent(state) only when both are nonzero,
 * else null, which AudioSessionCallback skips. Example: state 2 with reason 0 yields null.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.audioevent.ValueEvent;

import java.util.concurrent.Callable;

final class AudioSessionCallable implements Callable {
    final AudioFocusController manager;

    public AudioSessionCallable(AudioFocusController manager) {
        this.manager = manager;
    }

    public final Object call() throws Exception {
        int state = manager.currentState;
        if (state == 0 || manager.currentReason == 0) return null;
        return new ValueEvent(state);
    }
}
