/*
 * A provider that assembles a RouteOption in the default mode from the build id and two version
 * strings parsed through Config.parse. Each get asks both the context provider and the config
 * provider for a value.
 */
package com.google.android.libraries.navigation.internal.versioning;

import android.content.Context;

import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.routing.ClientModes;

public final class RouteOptionSupplier implements Provider2 {
    private final ConfigSource contextProvider;
    private final ConfigSource configProvider;

    public RouteOptionSupplier(ConfigSource context, ConfigSource config) {
        this.contextProvider = context;
        this.configProvider = config;
    }

    @Override // com.google.android.libraries.navigation.internal.inject.Provider2
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        BuildId buildId = (BuildId) this.configProvider.get();
        // DEFAULT_MODE is one of the modes for which RouteOption.getName returns the provider
        // label's text.
        int mode = ClientModes.DEFAULT_MODE;
        Long resolvedBuildId = BuildId.buildId();
        if (resolvedBuildId.equals(RouteOption.MIN_CODE)) {
            resolvedBuildId = RouteOption.MAX_CODE;
        }
        Config primaryConfig = Config.parse("11.135.0000");
        Config secondaryConfig = Config.parse("5.5.0");
        // These casts need Config.parse to return a ConfigValue. The second parsed config supplies
        // the label and the name, and the first supplies the provider label.
        return new RouteOption(mode, Lookup.of(((ConfigValue) secondaryConfig).channel), ((ConfigValue) secondaryConfig).displayName, ((ConfigValue) primaryConfig).channel, resolvedBuildId);
    }
}
