/*
 * Second stage of AudioFocusController.createAlert, turning the combined condition result into a
 * future AlertState. A TRUE input means the voice focus is non-idle and recent while no response
 * prompt is being processed, and it suppresses the alert at once. Any other input reads the
 * controller's alertState through serialExecutor and hands it to AlertFactory on mainExecutor.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.audioprompt.PromptOptions;
import com.google.android.libraries.navigation.internal.concurrent.AsyncFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureCombiner;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;

import java.util.Objects;

public final class AlertPlayFunction implements AsyncFunction {
    public final AudioFocusController navigationMode;
    public final PromptOptions handle;

    public AlertPlayFunction(AudioFocusController manager, PromptOptions navigationMode) {
        this.navigationMode = manager;
        this.handle = navigationMode;
    }

    @Override
    public final Handle apply(Object obj) {
        // Objects.equals keeps a null input from throwing; null is handled like FALSE.
        boolean isReady = Objects.equals((Boolean) obj, Boolean.TRUE);
        if (isReady) {
            AlertState neverPlay = AlertState.NEVER_PLAY_ALERT;
            // The write is only queued, so the returned future can complete before alertState
            // changes.
            navigationMode.setAlertState(neverPlay);
            return FutureUtils.immediateFuture(neverPlay);
        } else {
            return FutureCombiner.transformAsync(FutureUtils.submit(new PendingAlertStateCallable(navigationMode), navigationMode.serialExecutor),
                    new AlertFactory(navigationMode, handle), navigationMode.mainExecutor);
        }
    }
}
