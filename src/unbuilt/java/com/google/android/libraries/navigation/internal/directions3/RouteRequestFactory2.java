/*
 * Builds EnumFormatLookupU objects from seven injected sources. The constructor stores the sources
 * after null checks. Each create call reads every source, casts and null-checks the value, and
 * passes all seven to a new EnumFormatLookupU. TimedRouteExecutor calls create once per execute,
 * so every route fetch gets its own instance.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.app.Application;

import com.google.android.libraries.navigation.internal.client.ClientContext;
import com.google.android.libraries.navigation.internal.guidance4.GuidanceSession;
import com.google.android.libraries.navigation.internal.guidance4.RouteErrorMapper;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.Objects;
import java.util.concurrent.Executor;

final class RouteRequestFactory2 {
    /**
     * The source names do not say what is read: configProvider yields the Clock,
     * preferencesProvider the RouteErrorMapper and networkProvider the NetworkClient.
     */
    private final ConfigSource applicationProvider;
    private final ConfigSource configProvider;
    private final ConfigSource contextProvider;
    private final ConfigSource sessionProvider;
    private final ConfigSource executorProvider;
    private final ConfigSource preferencesProvider;
    private final ConfigSource networkProvider;

    public RouteRequestFactory2(ConfigSource applicationProvider, ConfigSource configProvider, ConfigSource contextProvider,
                         ConfigSource sessionProvider, ConfigSource executorProvider, ConfigSource preferencesProvider,
                         ConfigSource networkProvider) {
        // getClass() serves as a null check and throws NullPointerException at construction for a
        // missing source.
        applicationProvider.getClass();
        this.applicationProvider = applicationProvider;
        configProvider.getClass();
        this.configProvider = configProvider;
        contextProvider.getClass();
        this.contextProvider = contextProvider;
        sessionProvider.getClass();
        this.sessionProvider = sessionProvider;
        executorProvider.getClass();
        this.executorProvider = executorProvider;
        preferencesProvider.getClass();
        this.preferencesProvider = preferencesProvider;
        networkProvider.getClass();
        this.networkProvider = networkProvider;
    }

    final EnumFormatLookupU create() {
        // Sources are read in field order, with the network source read last inside the argument
        // list. A null value fails with NullPointerException and a wrong type with
        // ClassCastException, in both cases before any EnumFormatLookupU exists.
        Application application = Objects.requireNonNull((Application) this.applicationProvider.get());
        Clock clock = Objects.requireNonNull((Clock) this.configProvider.get());
        ClientContext clientContext = Objects.requireNonNull((ClientContext) this.contextProvider.get());
        GuidanceSession session = Objects.requireNonNull((GuidanceSession) this.sessionProvider.get());
        Executor executor = Objects.requireNonNull((Executor) this.executorProvider.get());
        RouteErrorMapper errorMapper = Objects.requireNonNull((RouteErrorMapper) this.preferencesProvider.get());
        return new EnumFormatLookupU(
                application,
                clock,
                clientContext,
                session,
                executor,
                errorMapper,
                Objects.requireNonNull((NetworkClient) this.networkProvider.get()));
    }
}
