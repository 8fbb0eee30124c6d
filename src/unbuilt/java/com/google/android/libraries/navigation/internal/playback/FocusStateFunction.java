/*
 * Second step of checkAlertAllowed, mapping a voice state to a future Boolean. Null or IDLE gives
 * FALSE at once. Any other state fetches a timestamp from StateSupplier on serialExecutor and
 * tests it with RecentTimestampFunction. IdleFocusCallback is attached and resets focus to IDLE
 * when the test fails.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.concurrent.AsyncFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureCombiner;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.voice.VoiceState;

final class FocusStateFunction implements AsyncFunction {
    final AudioFocusController manager;

    public FocusStateFunction(AudioFocusController manager) {
        this.manager = manager;
    }

    @Override
    public final Handle apply(Object obj) throws Exception {
        VoiceState voiceState = (VoiceState) obj;
        if (voiceState != null && voiceState != VoiceState.IDLE) {
            AudioFocusController mgr = manager;
            Handle handle = FutureUtils.submit(new StateSupplier(mgr), manager.serialExecutor);
            Handle h = FutureCombiner.transform(handle, new RecentTimestampFunction(this), manager.mainExecutor);
            FutureUtils.addCallback(h, new IdleFocusCallback(this), manager.mainExecutor);
            // The callback runs as a side effect; the caller receives the same recency result.
            return h;
        } else {
            Boolean isIdle = Boolean.FALSE;
            Handle g = FutureUtils.immediateFuture(isIdle);
            return g;
        }
    }
}
