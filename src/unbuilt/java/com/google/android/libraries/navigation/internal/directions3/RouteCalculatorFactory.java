/*
 * Builds a RouteTask from ten injected sources. The constructor stores the sources after null
 * checks. Each createRouteCalculator call reads every source again, casts the value to the type
 * the task needs and passes it, with the caller's two counters, to the RouteTask constructor.
 * Nothing is cached between calls, so each task gets whatever the sources return at that moment.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.app.Application;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.client.ClientContext;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.guidance4.GuidanceSession;
import com.google.android.libraries.navigation.internal.guidance4.RouteErrorMapper;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.counters.ScopedCounter;
import com.google.android.libraries.navigation.internal.options.NavigationOptions;
import com.google.android.libraries.navigation.internal.storage.StorageManager;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class RouteCalculatorFactory {
    /**
     * Each source is read as the type cast in createRouteCalculator: configProvider yields the
     * Clock, networkProvider the EventDispatcher, preferencesProvider the RouteErrorMapper and
     * routeOptionsProvider the Lookup.
     */
    private final ConfigSource applicationProvider;
    private final ConfigSource configProvider;
    private final ConfigSource contextProvider;
    private final ConfigSource sessionProvider;
    private final ConfigSource storageProvider;
    private final ConfigSource schedulerProvider;
    private final ConfigSource executorProvider;
    private final ConfigSource networkProvider;
    private final ConfigSource preferencesProvider;
    private final ConfigSource routeOptionsProvider;

    public RouteCalculatorFactory(ConfigSource applicationProvider, ConfigSource configProvider,
            ConfigSource contextProvider, ConfigSource sessionProvider, ConfigSource storageProvider,
            ConfigSource schedulerProvider, ConfigSource executorProvider, ConfigSource networkProvider,
            ConfigSource preferencesProvider, ConfigSource routeOptionsProvider) {
        // Each getClass() call throws NullPointerException on a null argument. A missing source
        // therefore fails when the factory is built, not at the first createRouteCalculator call.
        applicationProvider.getClass();
        this.applicationProvider = applicationProvider;
        configProvider.getClass();
        this.configProvider = configProvider;
        contextProvider.getClass();
        this.contextProvider = contextProvider;
        sessionProvider.getClass();
        this.sessionProvider = sessionProvider;
        storageProvider.getClass();
        this.storageProvider = storageProvider;
        schedulerProvider.getClass();
        this.schedulerProvider = schedulerProvider;
        executorProvider.getClass();
        this.executorProvider = executorProvider;
        networkProvider.getClass();
        this.networkProvider = networkProvider;
        preferencesProvider.getClass();
        this.preferencesProvider = preferencesProvider;
        routeOptionsProvider.getClass();
        this.routeOptionsProvider = routeOptionsProvider;
    }

    // The options argument is not passed on to the created task.
    public final RouteTask createRouteCalculator(NavigationOptions optionsProvider,
                                                  ScopedCounter onlineCounter, ScopedCounter offlineCounter) {
        // Each value is cast and null-checked as it is read. A null fails with
        // NullPointerException and a value of another type fails with ClassCastException; either
        // one stops the task from being built.
        Application application = Objects.requireNonNull((Application) this.applicationProvider.get());
        Clock clock = Objects.requireNonNull((Clock) this.configProvider.get());
        ClientContext clientContext = Objects.requireNonNull((ClientContext) this.contextProvider.get());
        GuidanceSession session = Objects.requireNonNull((GuidanceSession) this.sessionProvider.get());
        StorageManager storage = Objects.requireNonNull((StorageManager) this.storageProvider.get());
        Executor2 scheduler = Objects.requireNonNull((Executor2) this.schedulerProvider.get());
        Executor executor = Objects.requireNonNull((Executor) this.executorProvider.get());
        // Arguments are evaluated left to right, so the last three sources are read after the
        // first seven, in the order network, preferences, route options. The two counters sit
        // between them, online before offline, and must match the RouteTask constructor's
        // parameter order.
        return new RouteTask(
                application,
                clock,
                clientContext,
                session,
                storage,
                scheduler,
                executor,
                Objects.requireNonNull((EventDispatcher) this.networkProvider.get()),
                Objects.requireNonNull((RouteErrorMapper) this.preferencesProvider.get()),
                onlineCounter, offlineCounter,
                Objects.requireNonNull((Lookup) this.routeOptionsProvider.get())
        );
    }
}
