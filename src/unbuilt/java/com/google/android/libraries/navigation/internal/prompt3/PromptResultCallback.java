/*
 * Stores the token delivered by an asynchronous call on the owner, where other owner code can read
 * it.
 */
package com.google.android.libraries.navigation.internal.prompt3;

import com.google.android.libraries.navigation.internal.audioprompt.PromptToken;
import com.google.android.libraries.navigation.internal.concurrent.Callback;

final class PromptResultCallback implements Callback {
    final PromptController owner;

    public PromptResultCallback(PromptController owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable t) {
    }

    @Override
    public final void onSuccess(Object promptToken) {
        // The cast assumes the success value is a PromptToken. A failure leaves whatever token was
        // stored before.
        this.owner.playbackToken = (PromptToken) promptToken;
    }
}
