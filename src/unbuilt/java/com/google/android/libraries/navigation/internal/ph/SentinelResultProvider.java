/*
 * Resolves a bitmap pool and an overlay controller from its two sources on each get() call,
 * casting each to its type, and then returns the shared Absent.INSTANCE in place of either value.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.bitmaps.BitmapPool;
import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

public final class SentinelResultProvider implements Provider2 {
    private final ConfigSource bitmapPoolSource;
    private final ConfigSource overlayControllerSource;

    public SentinelResultProvider(ConfigSource bitmapPoolSource, ConfigSource overlayControllerSource) {
        this.bitmapPoolSource = bitmapPoolSource;
        this.overlayControllerSource = overlayControllerSource;
    }

    @Override // com.google.android.libraries.navigation.internal.provision.Provider2
    public final Object get() {
        // Both dependencies are resolved, but the result is always absent.
        BitmapPool bitmapPool = (BitmapPool) this.bitmapPoolSource.get();
        // Any exception from resolving or casting either source propagates out of get(), so
        // Absent.INSTANCE is returned only after both sources resolve to values of the expected
        // types.
        OverlayController overlayController = (OverlayController) this.overlayControllerSource.get();
        return Absent.INSTANCE;
    }
}
