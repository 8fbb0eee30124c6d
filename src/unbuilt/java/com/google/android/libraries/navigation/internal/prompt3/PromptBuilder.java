/*
 * Collects the settings for one prompt and builds it; the prompt constructors copy these public
 * fields, so they must be set before build().
 */
package com.google.android.libraries.navigation.internal.prompt3;

import com.google.android.libraries.navigation.internal.prompts.PromptAction;
import com.google.android.libraries.navigation.internal.reporting.EventDispatcher;
import com.google.android.libraries.navigation.internal.reportingdata.ActionInfo;
import com.google.android.libraries.navigation.internal.resource.StringRef;
import com.google.android.libraries.navigation.internal.slide.SlideController;
import com.google.android.libraries.navigation.internal.util.Checks;

public final class PromptBuilder {
    public final PromptController owner;
    public final EventDispatcher reporter;
    public StringRef primaryStyle;
    public StringRef overrideStyle;
    public PromptAction listener;
    public FlaggedPrompt rerouteContext;
    public ActionInfo actionInfo;
    /**
     * Setting a timer makes build() return a TimedPrompt, which requires it; without one a plain
     * BasePrompt is built.
     */
    public SlideController timer;
    public ActionInfo secondaryActionInfo;
    public boolean interactive;
    public boolean skippable;
    public boolean required;

    public PromptBuilder(PromptController owner, EventDispatcher reporter) {
        // The owner is not checked here, but the BasePrompt constructor rejects a null owner.
        this.owner = owner;
        Checks.checkNotNull(reporter, "reporter");
        this.reporter = reporter;
    }

    public final BasePrompt build() {
        if (this.timer != null) {
            return new TimedPrompt(this);
        }
        return new BasePrompt(this);
    }
}
