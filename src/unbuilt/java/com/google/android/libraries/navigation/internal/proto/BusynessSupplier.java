/*
 * Adapts a ConfigSource into a Boolean supplier of the busyness flag, which FeatureGate consults
 * for the busyness layer only after its gatekeeper filter accepts the layer.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class BusynessSupplier implements Supplier {

    public final ConfigSource source;

    public BusynessSupplier(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Settings are read again on every call.
        return ((FeatureSettings) source.get()).isBusynessEnabled();
    }
}
