/*
 * Provides a TermsPreferences built from a SettingsStore provider and a provider of ReaderFactory.
 * Each create call builds a new instance, which starts its own state load.
 */
package com.google.android.libraries.navigation.internal.settings6;

import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public final class TermsPreferencesFactory implements Provider2 {
    private final ConfigSource factoryProvider;
    private final ConfigSource storeProvider;

    /**
     * Arguments bind by position: the store provider first, then the reader factory provider.
     */
    public TermsPreferencesFactory(ConfigSource configSource, ConfigSource configSource2) {
        this.storeProvider = configSource;
        this.factoryProvider = configSource2;
    }

    @Override // com.google.android.libraries.navigation.internal.factories.Provider2
    public final TermsPreferences create() {
        SettingsStore create = (SettingsStore) this.storeProvider.create();
        // The second provider must be a ReaderFactoryProvider; any other provider type fails this
        // cast.
        return new TermsPreferences(create, ((ReaderFactoryProvider) this.factoryProvider).create());
    }
}
