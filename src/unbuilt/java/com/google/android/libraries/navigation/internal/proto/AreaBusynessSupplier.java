/*
 * Reads the current FeatureSettings from a ConfigSource on each call and reports its area-busyness
 * flag as a Boolean, which FeatureGate uses as the override check for that layer.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class AreaBusynessSupplier implements Supplier {

    public final ConfigSource source;

    public AreaBusynessSupplier(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // The cast assumes the source yields FeatureSettings; any other object throws
        // ClassCastException.
        return ((FeatureSettings) source.get()).isAreaBusynessEnabled();
    }
}
