/*
 * Runnable that Timer2.onVisibilityChanged schedules. It sets the prompt controller muted when
 * isRecalculating is false and unmuted when it is true, reading the flag at run time.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.audioprompt.PromptController;

public final class MuteToggleTask implements Runnable {
    public final Timer2 session;

    public MuteToggleTask(Timer2 timer2) {
        this.session = timer2;
    }

    @Override
    public final void run() {
        Timer2 timer2 = this.session;
        ((PromptController) timer2.playerProvider.a()).setMuted(!timer2.isRecalculating);
    }
}
