/*
 * Finishes setAlertMode: on a TRUE combined result it calls updateState with the mode held in
 * streamType and reason 1. A nonzero reason lets AudioSessionCallable report the state. FALSE does
 * nothing, and failures only log an error.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.util.LogUtil;

final class VolumeChangeCallback implements Callback {
    final int streamType;
    final AudioFocusController manager;

    public VolumeChangeCallback(AudioFocusController controller, int volume) {
        this.streamType = volume;
        this.manager = controller;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        int val = AudioFocusController.NO_VALUE;
        LogUtil.log("VoiceGuidance-error", '\u053c');
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean isEnabled = (Boolean) obj;
        if (isEnabled) {
            manager.updateState(streamType, 1);
        }
    }
}
