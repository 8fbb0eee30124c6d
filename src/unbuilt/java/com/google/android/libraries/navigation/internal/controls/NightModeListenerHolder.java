/*
 * Wraps a single night mode change listener in an immutable holder so it can be passed around as
 * one object.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.NavigationView;

/** Holds a night mode change listener. */
public final class NightModeListenerHolder {

    public final NavigationView.OnNightModeChangedListener listener;

    public NightModeListenerHolder(NavigationView.OnNightModeChangedListener listener) {
        this.listener = listener;
    }
}
