/*
 * Ends a prompt for the slide animation: it calls notifyOwner first, then marks the prompt not
 * visible.
 */
package com.google.android.libraries.navigation.internal.prompt3;

final class PromptCallback2 {
    final BasePrompt prompt;

    public PromptCallback2(BasePrompt prompt) {
        this.prompt = prompt;
    }

    public final void finish() {
        BasePrompt prompt = this.prompt;
        prompt.notifyOwner();
        prompt.visible = false;
    }
}
