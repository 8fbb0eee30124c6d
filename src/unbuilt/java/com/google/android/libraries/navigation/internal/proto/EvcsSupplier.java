/*
 * Supplies the EVCS flag from FeatureSettings; FeatureGate registers it under LayerType.EVCS,
 * which its defaults mark ENABLE_AT_STARTUP.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings.FeatureSettings;

public final class EvcsSupplier implements Supplier {

    public final ConfigSource source;

    public EvcsSupplier(ConfigSource source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        // Settings are read again on each call and the flag is boxed as a Boolean.
        return ((FeatureSettings) source.get()).isEvcsEnabled();
    }
}
