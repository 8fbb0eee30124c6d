/*
 * When run, posts a SegmentWithFlag built from the owner's prompt data, with its flag set to
 * false, onto the owner's event bus.
 */
package com.google.android.libraries.navigation.internal.prompt3;

import com.google.android.libraries.navigation.internal.model.SegmentWithFlag;

public final class OwnerEventRunnable implements Runnable {
    public final PromptController owner;

    public OwnerEventRunnable(PromptController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PromptController owningPrompt = this.owner;
        SegmentWithFlag event = new SegmentWithFlag(owningPrompt.promptData, false);
        owningPrompt.eventBus.post(event);
    }
}
