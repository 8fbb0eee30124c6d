/*
 * Posts the ValueEvent produced by AudioSessionCallable to the controller's event bus.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.audioevent.ValueEvent;
import com.google.android.libraries.navigation.internal.concurrent.Callback;

final class AudioSessionCallback implements Callback {
    final AudioFocusController manager;

    public AudioSessionCallback(AudioFocusController manager) {
        this.manager = manager;
    }

    /**
     * Failures are swallowed; nothing is posted or logged.
     */
    @Override
    public final void onFailure(Throwable throwable) {
    }

    @Override
    public final void onSuccess(Object obj) {
        AudioFocusController mgr = manager;
        ValueEvent event = (ValueEvent) obj;
        // A null result means there is no state to report, so nothing is posted.
        if (event != null) {
            mgr.eventBus.post(event);
        }
    }
}
