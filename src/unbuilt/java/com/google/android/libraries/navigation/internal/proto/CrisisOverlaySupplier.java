/*
 * Supplies the crisis-overlay flag from FeatureSettings. FeatureGate gives this layer
 * ENABLE_AFTER_STARTUP by default and uses this supplier as the layer's override check.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class CrisisOverlaySupplier implements Supplier {

    public final ConfigSource source;

    public CrisisOverlaySupplier(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // The source must yield FeatureSettings, or the cast fails.
        return ((FeatureSettings) source.get()).isCrisisOverlayEnabled();
    }
}
