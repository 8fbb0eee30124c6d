/*
 * Provider2 holding two ConfigSources; each get call passes both through Providers.contextOf and
 * then returns a new Placeholder, whose constructor takes no arguments, so nothing is cached
 * between calls.
 */
package com.google.android.libraries.navigation.internal.snapshots;

import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.lazyvalue.ContextProvider;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

public final class PlaceholderFactory implements Provider2 {
    private final ConfigSource contextProvider;

    private final ConfigSource loggerProvider;

    /**
     * Both sources are stored as given; neither is checked for null here, so a failure would
     * surface only in get.
     */
    public PlaceholderFactory(ConfigSource contextProvider, ConfigSource loggerProvider) {
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public final Object get() {
        ConfigSource configSource = this.contextProvider;
        ContextProvider contextProvider = Providers.contextOf(configSource);
        configSource = this.loggerProvider;
        ContextProvider contextProvider2 = Providers.contextOf(configSource);

        return new Placeholder();
    }
}
