/*
 * Reacts to RecentTimestampFunction's result. FALSE, a timestamp a minute or more old, resets the
 * controller's focus state to IDLE, so the next checkAlertAllowed returns FALSE without the
 * timestamp lookup. Failures only log an error.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.util.LogUtil;
import com.google.android.libraries.navigation.internal.voice.VoiceState;

final class IdleFocusCallback implements Callback {
    final FocusStateFunction owner;

    public IdleFocusCallback(FocusStateFunction owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        int val = AudioFocusController.NO_VALUE;
        LogUtil.log("VoiceGuidance-error", '\u053d');
    }

    @Override
    public final void onSuccess(Object obj) {
        Boolean isFocusActive = (Boolean) obj;
        if (!isFocusActive) {
            owner.manager.setFocusState(VoiceState.IDLE);
        }
    }
}
