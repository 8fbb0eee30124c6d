/*
 * Decides from an AlertResult whether an alert may play, requests audio focus as needed and
 * records the outcome with setAlertState. An enabled result asks for exclusive transient focus
 * (hint 4). A disabled one uses the may-duck hint (3) when the prompt's audio state allows
 * ducking. During a call, with playNavAudioWhileInCall on (default true), READY_TO_PLAY_ALERT is
 * returned whatever state was just recorded.
 */
package com.google.android.libraries.navigation.internal.playback;

import android.telephony.TelephonyManager;

import com.google.android.libraries.navigation.internal.audioprompt.AudioStateImpl;
import com.google.android.libraries.navigation.internal.audioprompt.PromptOptions;
import com.google.android.libraries.navigation.internal.concurrent.AsyncFunction;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;

import java.util.Objects;

public final class AlertRequestFunction implements AsyncFunction {
    public final AudioFocusController navigationMode;
    public final PromptOptions handle;

    public AlertRequestFunction(AudioFocusController manager, PromptOptions navigationMode) {
        this.navigationMode = manager;
        this.handle = navigationMode;
    }

    @Override
    public final Handle apply(Object obj) {
        AlertResult result = (AlertResult) obj;
        Objects.requireNonNull(result);
        if (result.enabled) {
            // Zero volume with no pending volumeDelta drops the alert before any focus request; a
            // nonzero delta lets it proceed.
            if (result.volume == 0 && navigationMode.volumeDelta.get() == 0) {
                AlertState neverPlay = AlertState.NEVER_PLAY_ALERT;
                navigationMode.setAlertState(neverPlay);
                return FutureUtils.immediateFuture(neverPlay);
            } else if (navigationMode.requestAudioFocus(handle, 4)) {
                // ShowAlertTask's fallback path calls restoreVolume, which later sets
                // READY_TO_PLAY_ALERT.
                navigationMode.backgroundExecutor.execute(new ShowAlertTask(navigationMode.playerWrapper));
                navigationMode.setAlertState(AlertState.WAIT_TO_PLAY_ALERT);
            } else {
                navigationMode.setAlertState(AlertState.NEVER_PLAY_ALERT);
            }
        } else {
            boolean bl = true == ((AudioStateImpl) handle.audioState).allowDucking;
            boolean bl2 = navigationMode.requestAudioFocus(handle, bl ? 3 : 4);
            navigationMode.setAlertState(bl2 ? AlertState.READY_TO_PLAY_ALERT : AlertState.NEVER_PLAY_ALERT);
        }
        boolean inCall = false;
        // Below API 31 a nonzero TelephonyManager call state (0 is CALL_STATE_IDLE) counts as a
        // call; from 31 on, modes 2 and 3 (MODE_IN_CALL, MODE_IN_COMMUNICATION) do.
        if (android.os.Build.VERSION.SDK_INT < 31) {
            TelephonyManager tm = (TelephonyManager) navigationMode.application.getSystemService("phone");
            if (tm != null && tm.getCallState() != 0) {
                inCall = true;
            }
        } else {
            int mode = navigationMode.audioManager.getMode();
            if (mode == 2 || mode == 3) {
                inCall = true;
            }
        }
        if (inCall && navigationMode.flags.getBooleanOrDefault(SettingKey.playNavAudioWhileInCall, true)) {
            return FutureUtils.immediateFuture(AlertState.READY_TO_PLAY_ALERT);
        }
        // Submitted to the same serialExecutor that received the setAlertState writes above, so it
        // reads after those queued tasks.
        return FutureUtils.submit(new CurrentAlertStateCallable(navigationMode), navigationMode.serialExecutor);
    }
}
