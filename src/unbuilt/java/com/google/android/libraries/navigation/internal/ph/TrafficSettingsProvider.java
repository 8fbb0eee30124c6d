/*
 * Supplies the navigation session of the overlay controller's overlay view, asking the source for
 * the controller on every get() call and passing the session through Checks.checkNotNull before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.provision.Checks;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

public final class TrafficSettingsProvider implements Provider2 {
    private final ConfigSource overlayControllerSource;

    public TrafficSettingsProvider(ConfigSource overlayControllerSource) {
        this.overlayControllerSource = overlayControllerSource;
    }

    @Override // com.google.android.libraries.navigation.internal.provision.Provider2
    public final Object get() {
        // The overlay view in this chain is not checked, so a null view throws
        // NullPointerException here before the session check runs.
        NavigationSession navigationSession = ((OverlayController) this.overlayControllerSource.get()).getOverlayView().getNavigationSession();
        Checks.checkNotNull(navigationSession);
        return navigationSession;
    }
}
