/*
 * Adapts an OptionsSource to ActiveSource, answering ai by asking the wrapped delegate.
 */
package com.google.android.libraries.navigation.internal.messages2;

import com.google.android.libraries.navigation.internal.ado.da_2;

public final class ForwardingCheck implements ActiveSource {
    private final OptionsSource delegate;

    /**
     * No null check; a null delegate makes ai throw NullPointerException.
     */
    public ForwardingCheck(OptionsSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public final da_2 af() {
        throw null;
    }

    @Override
    public final boolean ai() {
        return this.delegate.ai();
    }
}
