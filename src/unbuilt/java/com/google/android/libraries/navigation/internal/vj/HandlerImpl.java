/*
 * Handler2 implementation that only stores the PreferencesWrapper handed to its constructor.
 */
package com.google.android.libraries.navigation.internal.vj;

public final class HandlerImpl implements Handler2 {
    private final PreferencesWrapper preferences;

    public HandlerImpl(PreferencesWrapper preferences) {
        this.preferences = preferences;
    }
}
