/*
 * Provider that assembles an EnumFormatLookupI from twenty-three injected ConfigSource objects
 * plus four factory calls. The constructor only stores the sources. All reading happens in get(),
 * which pulls each dependency at call time and passes them by position to the EnumFormatLookupI
 * constructor. Nothing is cached, so every get() yields a new EnumFormatLookupI built from
 * whatever the sources hold at that moment.
 */
package com.google.android.libraries.navigation.internal.navlog;

import android.content.Context;

import com.google.android.libraries.navigation.environment.EnvironmentFactory;
import com.google.android.libraries.navigation.internal.audioprompt.MuteSettings;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionState;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.events.EventBusHost;
import com.google.android.libraries.navigation.internal.experiments.ExperimentConfigProvider;
import com.google.android.libraries.navigation.internal.ex.ClockFactory;
import com.google.android.libraries.navigation.internal.ex.SchedulerFactory;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.ProviderHolder;
import com.google.android.libraries.navigation.internal.listeners.SessionListener;
import com.google.android.libraries.navigation.internal.metrics.TelemetryFactory;
import com.google.android.libraries.navigation.internal.projection.ProjectedModeController;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.routes.RouteStore;
import com.google.android.libraries.navigation.internal.scheduling.SessionSchedulerProvider;
import com.google.android.libraries.navigation.internal.service.NavigationService;
import com.google.android.libraries.navigation.internal.requests.SessionRequestProviderFactory;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.state.StateProvider;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.util.Lookup;

public final class NavlogFactory implements Provider2 {
    /**
     * Each field holds one injected source, declared as ConfigSource. How get() reads it depends
     * on the individual field, not on this declared type.
     */
    private final ConfigSource prefsProvider;
    private final ConfigSource spareProvider;
    private final ConfigSource networkProvider;
    private final ConfigSource schedulerProvider;
    private final ConfigSource accountProvider;
    private final ConfigSource storageProvider;
    private final ConfigSource executorProvider;
    private final ConfigSource loggerProvider;
    private final ConfigSource settingsProvider;
    private final ConfigSource dispatcherProvider;
    private final ConfigSource tokenProvider;
    private final ConfigSource extraProvider;
    private final ConfigSource clockProvider;
    private final ConfigSource configProvider;
    private final ConfigSource contextProvider;
    private final ConfigSource routeProvider;
    private final ConfigSource reserveProvider;
    private final ConfigSource defaultProvider;
    private final ConfigSource fallbackProvider;
    private final ConfigSource sessionProvider;
    private final ConfigSource locationProvider;
    private final ConfigSource listenerProvider;
    private final ConfigSource identityProvider;

    /**
     * Parameters arrive in a different order from the field declarations, and each is stored under
     * the same name. Callers must therefore match this parameter order. No null checks are made,
     * so a null source fails only when get() dereferences it.
     */
    public NavlogFactory(ConfigSource contextProvider, ConfigSource settingsProvider, ConfigSource configProvider,
            ConfigSource accountProvider, ConfigSource clockProvider, ConfigSource tokenProvider,
            ConfigSource networkProvider, ConfigSource storageProvider, ConfigSource locationProvider,
            ConfigSource routeProvider, ConfigSource loggerProvider, ConfigSource executorProvider,
            ConfigSource schedulerProvider, ConfigSource prefsProvider, ConfigSource listenerProvider,
            ConfigSource dispatcherProvider, ConfigSource sessionProvider, ConfigSource reserveProvider,
            ConfigSource spareProvider, ConfigSource identityProvider, ConfigSource extraProvider,
            ConfigSource fallbackProvider, ConfigSource defaultProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.accountProvider = accountProvider;
        this.clockProvider = clockProvider;
        this.tokenProvider = tokenProvider;
        this.networkProvider = networkProvider;
        this.storageProvider = storageProvider;
        this.locationProvider = locationProvider;
        this.routeProvider = routeProvider;
        this.loggerProvider = loggerProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.prefsProvider = prefsProvider;
        this.listenerProvider = listenerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.sessionProvider = sessionProvider;
        this.reserveProvider = reserveProvider;
        this.spareProvider = spareProvider;
        this.identityProvider = identityProvider;
        this.extraProvider = extraProvider;
        this.fallbackProvider = fallbackProvider;
        this.defaultProvider = defaultProvider;
    }

    /**
     * Three sources (context, token, fallback) are read through the ProviderHolder instance field
     * instead of get(), so they must really be ProviderHolder objects or the cast throws
     * ClassCastException. Five others (clock, location, route, listener, identity) are themselves
     * cast to typed provider interfaces whose get() supplies the argument. The remaining eleven
     * call ConfigSource.get() and cast the result, so each must deliver exactly the type named in
     * its cast.
     */
    @Override
    public final Object get() {
        // Argument order is fixed by the EnumFormatLookupI constructor. For example, the 2nd
        // argument, a ConnectionState, comes from settingsProvider, and the 13th, a Clock, comes
        // from schedulerProvider, so swapping two sources changes which dependency lands where.
        // ClockFactory, SchedulerFactory, EnvironmentFactory and TelemetryFactory are called anew
        // on every get() and fill positions 18, 19, 21 and 23.
        return new EnumFormatLookupI((Context) ((ProviderHolder) this.contextProvider).instance,
                (ConnectionState) this.settingsProvider.get(),
                (MuteSettings) this.configProvider.get(),
                (SettingsStore) this.accountProvider.get(),
                ((ExperimentConfigProvider) this.clockProvider).get(),
                (String) ((ProviderHolder) this.tokenProvider).instance,
                (RouteStore) this.networkProvider.get(),
                (NavigationService) this.storageProvider.get(),
                ((StateProvider) this.locationProvider).get(),
                ((com.google.android.libraries.navigation.internal.navstate.StateProvider) this.routeProvider).get(),
                (EventBusHost) this.loggerProvider.get(),
                (FullListener) this.executorProvider.get(),
                (Clock) this.schedulerProvider.get(),
                (EventBus) this.prefsProvider.get(),
                ((SessionRequestProviderFactory) this.listenerProvider).get(),
                (SessionListener) this.dispatcherProvider.get(),
                (ProjectedModeController) this.sessionProvider.get(),
                ClockFactory.create(),
                SchedulerFactory.create(),
                ((SessionSchedulerProvider) this.identityProvider).get(),
                EnvironmentFactory.create(),
                (Lookup) ((ProviderHolder) this.fallbackProvider).instance,
                TelemetryFactory.create());
    }
}
