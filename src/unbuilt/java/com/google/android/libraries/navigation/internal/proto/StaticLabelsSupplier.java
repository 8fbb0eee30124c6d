/*
 * Supplies the additive-static-labels flag from FeatureSettings, read on each call; FeatureGate
 * registers it as the override check for ADDITIVE_STATIC_LABELS.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class StaticLabelsSupplier implements Supplier {

    public final ConfigSource source;

    public StaticLabelsSupplier(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Fails with ClassCastException if the source yields another type.
        return ((FeatureSettings) source.get()).isAdditiveStaticLabelsEnabled();
    }
}
