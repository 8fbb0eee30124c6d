/*
 * Provider2 that builds a new TypographyParamRegistrar on each get() call, resolving the settings
 * store, startup Stop and executor from its config sources. Building the registrar also schedules
 * its update task.
 */
package com.google.android.libraries.navigation.internal.jo;

import com.google.android.libraries.navigation.internal.aes.Provider2;
import com.google.android.libraries.navigation.internal.aes.Providers;
import com.google.android.libraries.navigation.internal.afp.ConfigSource;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.startup3.Stop;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;

public final class TypographyRegistrarFactory implements Provider2 {
    private final ConfigSource clientProvider;
    private final ConfigSource flagsProvider;
    private final ConfigSource paramsProvider;
    private final ConfigSource startupProvider;

    /**
     * Constructor order is client, flags, startup, params; get() relies on startupProvider
     * yielding a Stop and paramsProvider being a StateProvider.
     */
    public TypographyRegistrarFactory(ConfigSource clientProvider, ConfigSource flagsProvider, ConfigSource startupProvider, ConfigSource paramsProvider) {
        this.clientProvider = clientProvider;
        this.flagsProvider = flagsProvider;
        this.startupProvider = startupProvider;
        this.paramsProvider = paramsProvider;
    }

    @Override
    public final Object get() {
        // The client source is wrapped rather than resolved, so the flag group is read only when
        // the task runs; a wrong source type makes a cast throw.
        return new TypographyParamRegistrar(Providers.wrap(this.clientProvider), (SettingsStore) this.flagsProvider.get(), (Stop) this.startupProvider.get(), ((StateProvider) this.paramsProvider).get());
    }
}
