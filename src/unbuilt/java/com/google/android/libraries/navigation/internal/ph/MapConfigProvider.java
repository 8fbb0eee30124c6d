/*
 * Supplies the overlay view of the overlay controller that its source yields, asking the source
 * for the controller on every get() call and passing the view through Checks.checkNotNull before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.overlay.OverlayView;
import com.google.android.libraries.navigation.internal.provision.Checks;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

public final class MapConfigProvider implements Provider2 {
    private final ConfigSource overlayControllerSource;

    public MapConfigProvider(ConfigSource overlayControllerSource) {
        this.overlayControllerSource = overlayControllerSource;
    }

    @Override // com.google.android.libraries.navigation.internal.provision.Provider2
    public final Object get() {
        // The cast assumes the source yields an OverlayController; any other type throws
        // ClassCastException here, not when the provider is constructed.
        OverlayView overlayView = ((OverlayController) this.overlayControllerSource.get()).getOverlayView();
        Checks.checkNotNull(overlayView);
        return overlayView;
    }
}
