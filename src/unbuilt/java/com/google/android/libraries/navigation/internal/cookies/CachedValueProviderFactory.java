/*
 * Creates a new CachedValueProvider on each get call, reading the clock from the first
 * ConfigSource and the settings store from the second. Each cast throws ClassCastException if its
 * source yields another type, so the two constructor arguments must stay in this order.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public final class CachedValueProviderFactory implements Provider2 {
    private final ConfigSource clockProvider;
    private final ConfigSource settingsStoreProvider;

    public CachedValueProviderFactory(ConfigSource configSource, ConfigSource configSource2) {
        this.clockProvider = configSource;
        this.settingsStoreProvider = configSource2;
    }

    @Override
    public final Object get() {
        return new CachedValueProvider((Clock) this.clockProvider.get(), (SettingsStore) this.settingsStoreProvider.get());
    }
}
