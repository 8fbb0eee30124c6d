/*
 * Extends the base prompt with a progress timer that can end it. onTimeout records a timer action
 * when an action info and a bound view are both present, then completes with actionTaken set.
 * getMetadata stops the timer and completes through the base class with actionTaken cleared.
 * Because complete() does its work only once, whichever of these two paths runs first decides how
 * the prompt ended.
 */
package com.google.android.libraries.navigation.internal.prompt3;

import android.view.View;

import com.google.android.libraries.navigation.internal.binding.ActionResult;
import com.google.android.libraries.navigation.internal.messages8.UserActionType;
import com.google.android.libraries.navigation.internal.prompts.AlertPrompt;
import com.google.android.libraries.navigation.internal.reporting.ActionSource;
import com.google.android.libraries.navigation.internal.reportingdata.ActionEvent;
import com.google.android.libraries.navigation.internal.slide.SlideController;
import com.google.android.libraries.navigation.internal.util.Checks;
import com.google.android.libraries.navigation.internal.viewreporting.ViewActionSources;

public final class TimedPrompt extends BasePrompt implements AlertPrompt {
    private final SlideController progressTimer;

    public TimedPrompt(PromptBuilder b) {
        super(b);
        SlideController timer = b.timer;
        // A timed prompt cannot exist without its timer; PromptBuilder builds one only when a
        // timer is set.
        Checks.checkNotNull(timer, "progressTimer");
        this.progressTimer = timer;
    }

    @Override
    public final ActionResult onTimeout() {
        ActionSource actionSource = null;
        View view = this.eventLog.view;
        // With no view in the holder there is no action source, so nothing is reported, but the
        // prompt still completes.
        if (view != null) {
            actionSource = ViewActionSources.fromView(view);
        }

        if (this.actionInfo != null && actionSource != null) {
            this.reporter.reportAction(actionSource, new ActionEvent(UserActionType.ACTION_BY_TIMER), this.actionInfo);
        }

        // Set before complete() so that notifyOwner reports this ending as an action taken.
        this.actionTaken = true;
        return complete();
    }

    @Override
    public final SlideController getAlert() {
        return this.progressTimer;
    }

    @Override
    public final ActionResult getMetadata() {
        this.progressTimer.stop();
        return super.getMetadata();
    }
}
