/*
 * Wraps a ConfigSource as a Boolean supplier of the basemap-photos flag; FeatureGate registers it
 * as the override check for the basemap-photos layer.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class BasemapPhotosSupplier implements Supplier {

    public final ConfigSource source;

    public BasemapPhotosSupplier(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // The flag is autoboxed to fit Supplier's Object return, and FeatureGate casts it back to
        // Boolean.
        return ((FeatureSettings) source.get()).isBasemapPhotosEnabled();
    }
}
