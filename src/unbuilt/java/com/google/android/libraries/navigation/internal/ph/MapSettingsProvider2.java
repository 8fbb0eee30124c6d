/*
 * Supplies the message writer of the overlay controller's overlay view, asking the source for the
 * controller on every get() call and passing the writer through Checks.checkNotNull before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.provision.Checks;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.nz.MessageWriter;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

public final class MapSettingsProvider2 implements Provider2 {
    private final ConfigSource overlayControllerSource;

    public MapSettingsProvider2(ConfigSource overlayControllerSource) {
        this.overlayControllerSource = overlayControllerSource;
    }

    @Override // com.google.android.libraries.navigation.internal.provision.Provider2
    public final Object get() {
        // The overlay view in the middle of this chain is not checked, so a null view throws
        // NullPointerException here before the writer check is reached.
        MessageWriter messageWriter = ((OverlayController) this.overlayControllerSource.get()).getOverlayView().getMessageWriter();
        Checks.checkNotNull(messageWriter);
        return messageWriter;
    }
}
