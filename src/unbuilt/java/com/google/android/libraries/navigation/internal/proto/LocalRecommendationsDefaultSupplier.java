/*
 * Reports whether local recommendations are on by default, read from FeatureSettings on each call.
 * FeatureGate uses it for isEnabled, which ignores the gatekeeper filter, unlike the override
 * check that LocalRecommendationsSupplier backs.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class LocalRecommendationsDefaultSupplier implements Supplier {

    public final ConfigSource source;

    public LocalRecommendationsDefaultSupplier(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return ((FeatureSettings) source.get()).isLocalRecommendationsDefaultOn();
    }
}
