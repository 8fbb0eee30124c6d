/*
 * Supplies the wayfinding flag from FeatureSettings. FeatureGate defaults MAPS_WAYFINDING to
 * ENABLE_WHEN_INTENTED and uses this supplier as the override check once the gatekeeper accepts
 * the layer.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class WayfindingSupplier implements Supplier {

    public final ConfigSource source;

    public WayfindingSupplier(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Settings are read again on each call, and the flag is returned boxed.
        return ((FeatureSettings) source.get()).isWayfindingEnabled();
    }
}
