/*
 * Builds a NetworkImpl from thirteen injected providers and is the factory the injection graph
 * calls for it. Each get() call resolves most dependencies at once, wraps the two key providers as
 * Lazy, takes the status provider and simple-name list from static helpers, and passes the tracker
 * provider on unresolved. Nothing is cached here, so every get() yields a new NetworkImpl built
 * from values fetched again from the providers.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.client.ClientParameters;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.concurrent.SharedExecutor;
import com.google.android.libraries.navigation.internal.connectivity.ConnectivityMonitor;
import com.google.android.libraries.navigation.internal.dagger.Lazy;
import com.google.android.libraries.navigation.internal.events.EventBusHost;
import com.google.android.libraries.navigation.internal.executors.ExecutorFactory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.DoubleCheck;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.settings.RequestSettings;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class ClientConfig implements Factory {
    private final Provider primaryKeyProvider;
    private final Provider secondaryKeyProvider;
    private final Provider cacheProvider;
    private final Provider configProvider;
    private final Provider sessionProvider;
    private final Provider flagsProvider;
    private final Provider statsProvider;
    private final Provider dispatchProvider;
    private final Provider clientProvider;
    private final Provider serviceProvider;
    private final Provider contextProvider;
    private final Provider migrationProvider;
    private final Provider trackerProvider;


    /**
     * The fourth argument (sessionProvider) is stored in configProvider and supplies the Clock,
     * the fifth (configProvider) is stored in sessionProvider and supplies RequestSettings, and
     * refreshPolicyProvider is stored in contextProvider and supplies the EventBusHost.
     */
    public ClientConfig(Provider primaryKeyProvider, Provider secondaryKeyProvider, Provider cacheProvider, Provider sessionProvider, Provider configProvider, Provider flagsProvider, Provider statsProvider, Provider dispatchProvider, Provider clientProvider, Provider serviceProvider, Provider refreshPolicyProvider, Provider migrationProvider, Provider trackerProvider) {
        this.primaryKeyProvider = primaryKeyProvider;
        this.secondaryKeyProvider = secondaryKeyProvider;
        this.cacheProvider = cacheProvider;
        this.configProvider = sessionProvider;
        this.sessionProvider = configProvider;
        this.flagsProvider = flagsProvider;
        this.statsProvider = statsProvider;
        this.dispatchProvider = dispatchProvider;
        this.clientProvider = clientProvider;
        this.serviceProvider = serviceProvider;
        this.contextProvider = refreshPolicyProvider;
        this.migrationProvider = migrationProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // DoubleCheck.lazy keeps the key providers from being invoked here; NetworkImpl gets Lazy
        // handles that fetch once on first use.
        Lazy primaryKey = DoubleCheck.lazy(this.primaryKeyProvider);
        Lazy secondaryKey = DoubleCheck.lazy(this.secondaryKeyProvider);
        MetricListener metricListener = (MetricListener) this.cacheProvider.get();
        Clock clock = (Clock) this.configProvider.get();
        // Fetched but not passed on to NetworkImpl.
        RequestSettings settings = (RequestSettings) this.sessionProvider.get();
        // Taken from ServiceProvider's static helper rather than from a stored provider, so this
        // is always a new NoOpStatus.
        NetworkStatusProvider statusProvider = ServiceProvider.createService();
        ClientParameters clientParameters = (ClientParameters) this.statsProvider.get();
        // The provider object itself is cast to ExecutorFactory, as migrationProvider is below to
        // SessionMigrationProvider; any other Provider implementation there throws
        // ClassCastException.
        SharedExecutor executor = ((ExecutorFactory) this.dispatchProvider).get();
        ConnectivityMonitor connectivityMonitor = (ConnectivityMonitor) this.clientProvider.get();
        ImmutableList simpleNames = SimpleNamesProvider.createSimpleNames();
        EventBusHost eventBusHost = (EventBusHost) this.contextProvider.get();
        Optional migrationOption = ((SessionMigrationProvider) this.migrationProvider).get();
        // trackerProvider goes in as the provider itself, so NetworkImpl decides when it is
        // resolved.
        return new NetworkImpl(primaryKey, secondaryKey, metricListener, clock, statusProvider, clientParameters, executor, connectivityMonitor, simpleNames, eventBusHost, migrationOption, this.trackerProvider);
    }
}
