/*
 * Hands out a database provider whose cache scope reads the value returned by getTextToSpeech from
 * the experiment config.
 */
package com.google.android.libraries.navigation.internal.settings3;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseCacheFactoryProvider;

public final class SettingProviderUpperO implements Provider2 {
    private final ConfigSource holder;

    public SettingProviderUpperO(ConfigSource holder) {
        this.holder = holder;
    }

    @Override
    public final Object get() {
        // The holder is cast to DatabaseCacheFactoryProvider rather than read through
        // ConfigSource.get, so it must be that provider itself.
        return ((DatabaseCacheFactoryProvider)this.holder).get().create(experiments -> ((ExperimentConfig) experiments).getTextToSpeech());
    }
}
