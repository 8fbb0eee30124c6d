/*
 * Provider2 that builds a new SettingsStore on each get: the store and config ConfigSources are
 * wrapped through Providers.contextOf, while Flags are read immediately from the third source,
 * which must be a FlagsProvider or the cast throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.versionmetadata;

import com.google.android.libraries.navigation.internal.util.Flags;
import com.google.android.libraries.navigation.internal.util.FlagsProvider;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.lazyvalue.ContextProvider;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

public final class SettingsStoreFactory implements Provider2 {
    private final ConfigSource flagsProvider;
    private final ConfigSource storeProvider;
    private final ConfigSource flagsSource;

    public SettingsStoreFactory(ConfigSource storeProvider,
            ConfigSource flagsProvider,
            ConfigSource flagsSource) {
        this.storeProvider = storeProvider;
        this.flagsProvider = flagsProvider;
        this.flagsSource = flagsSource;
    }

    @Override
    public final Object get() {
        ConfigSource storeSource = this.storeProvider;
        ContextProvider contextOfStore = Providers.contextOf(storeSource);

        // This local named flagsSource holds the flagsProvider field, not the field of the same
        // name; it becomes SettingsStore's config provider, which update reads as DisplayOptions2.
        ConfigSource flagsSource = this.flagsProvider;
        ContextProvider contextOfFlags = Providers.contextOf(flagsSource);

        ConfigSource source = this.flagsSource;
        Flags flags = ((FlagsProvider) source).get();

        return new SettingsStore(contextOfStore, contextOfFlags, flags);
    }
}
