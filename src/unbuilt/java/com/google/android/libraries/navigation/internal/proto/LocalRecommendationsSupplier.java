/*
 * Supplies the local-recommendations enabled flag for FeatureGate's override check, which runs
 * only after the gatekeeper accepts the layer; the separate default-on flag comes from
 * LocalRecommendationsDefaultSupplier.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class LocalRecommendationsSupplier implements Supplier {

    public final ConfigSource source;

    public LocalRecommendationsSupplier(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return ((FeatureSettings) source.get()).isLocalRecommendationsEnabled();
    }
}
