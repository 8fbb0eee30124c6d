/*
 * Final holder for one Preferences reference, fixed at construction and passed on to handlers and
 * sessions.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.kh.Preferences;

public final class PreferencesWrapper {
    private final Preferences preferences;

    public PreferencesWrapper(Preferences preferences) {
        this.preferences = preferences;
    }
}
