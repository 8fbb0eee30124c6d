/*
 * Supplies the basemap-personalization flag as a Boolean, read from the FeatureSettings that a
 * ConfigSource yields on each get.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class BasemapPersonalizationSupplier implements Supplier {

    public final ConfigSource source;

    public BasemapPersonalizationSupplier(ConfigSource configSource) {
        this.source = configSource;
    }

    @Override
    public final Object get() {
        // Nothing is cached here: each call asks the source again, so the result follows whatever
        // the source currently returns.
        return ((FeatureSettings) source.get()).isBasemapPersonalizationEnabled();
    }
}
