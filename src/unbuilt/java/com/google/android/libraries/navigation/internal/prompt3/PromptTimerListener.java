/*
 * Drives the owner's timer from audio playback events and ends the prompt once both playback and
 * the timer are done. onDelay starts the timer when playback begins, and onCode reacts to playback
 * results; both return at once after the owner is destroyed.
 */
package com.google.android.libraries.navigation.internal.prompt3;

import com.google.android.libraries.navigation.internal.audioprompt.PlaybackListener;
import com.google.android.libraries.navigation.internal.audioprompt.PlaybackResult;
import com.google.android.libraries.navigation.internal.slide.ModeSource;

final class PromptTimerListener implements PlaybackListener {
    final PromptController owner;
    /**
     * True once playback reported a real duration, meaning the running timer already covers the
     * audio.
     */
    boolean timeoutSet;

    public PromptTimerListener(PromptController owner) {
        this.owner = owner;
        this.timeoutSet = false;
    }

    @Override
    public final void onDelay(long duration) {
        PromptController owningPrompt = this.owner;
        if (owningPrompt.destroyed) {
            return;
        }

        long fallbackTimeout = owningPrompt.getFallbackTimeout(owningPrompt.timeoutConfig);
        long timeout;
        // A duration of -1 means unknown. Otherwise the longer value wins: duration 3000 with
        // fallback 5000 gives 5000, and duration 8000 gives 8000.
        if (duration != -1) {
            timeout = Math.max(duration, fallbackTimeout);
            this.owner.onPlaybackDurationKnown();
            this.timeoutSet = true;
        } else {
            timeout = fallbackTimeout;
        }

        this.owner.timer.start(timeout);
    }

    @Override
    public final void onCode(int code) {
        PromptController promptController = this.owner;
        if (promptController.destroyed) {
            return;
        }

        promptController.timer.checkFinished();

        // Restart the fallback timer if it is not already running.
        if (code == PlaybackResult.FINISHED && !this.timeoutSet
                || (code == PlaybackResult.FAILED)) {
            // A finished playback whose duration was known already has its timer; a failure always
            // qualifies.
            if (!this.owner.timer.isRunning()) {
                PromptController owningPrompt = this.owner;
                long delay = owningPrompt.getFallbackTimeout(owningPrompt.timeoutConfig);
                owningPrompt.timer.start(delay);
            }
        }

        if (this.timeoutSet) {
            int mappedCode = ResultCodeMap.indices[code - 1];
        }

        // Notify the completion listener once the timer has finished.
        PromptController owningPrompt1 = this.owner;
        // The listener fires here only if the timer has already finished; otherwise
        // PromptCompletionCallback can fire it later, since it checks playbackFinished.
        owningPrompt1.playbackFinished = true;
        if (owningPrompt1.timer.checkFinished()) {
            ModeSource statusListener = this.owner.completionListener;
            if (statusListener != null) {
                statusListener.getMode();
            }
        }
    }
}
