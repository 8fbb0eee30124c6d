/*
 * Asks whether the owner's timer has finished, and when playback has also finished it forwards to
 * the owner's completion listener, if one is set.
 */
package com.google.android.libraries.navigation.internal.prompt3;

import com.google.android.libraries.navigation.internal.binding.ActionResult;
import com.google.android.libraries.navigation.internal.slide.ModeSource;

final class PromptCompletionCallback implements ModeSource {
    final PromptController owner;

    public PromptCompletionCallback(PromptController owner) {
        this.owner = owner;
    }

    @Override
    public final ActionResult getMode() {
        this.owner.timer.checkFinished();

        PromptController owningPrompt = this.owner;
        // playbackFinished is set by PromptTimerListener.onCode, so both playback and this check
        // must have happened.
        if (owningPrompt.playbackFinished) {
            ModeSource statusListener = owningPrompt.completionListener;
            if (statusListener != null) {
                statusListener.getMode();
            }
        }

        return ActionResult.DEFAULT;
    }
}
