/*
 * Binding that casts the evaluation context to AlertPrompt and returns its getValue result, while
 * reporting itself as not cacheable.
 */
package com.google.android.libraries.navigation.internal.incidentprompt;

import com.google.android.libraries.navigation.internal.prompts.AlertPrompt;
import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;

public final class IncidentPromptValueExtractor implements Binding {
    @Override
    public final Object extractValue(EvalContext ec) {
        // The cast throws ClassCastException for any context that is not an AlertPrompt.
        AlertPrompt alertPrompt = (AlertPrompt) ec;
        return alertPrompt.getValue();
    }

    @Override
    public final boolean isCacheable() {
        return false;
    }
}
