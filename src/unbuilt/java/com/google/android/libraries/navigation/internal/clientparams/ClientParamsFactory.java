/*
 * Builds a FetchComponents bundle from nine injected ConfigSource providers each time get() is
 * called. The context, the settings store and the experiments snapshot are read at once. The
 * client, flags, device and store providers are wrapped with Providers.lazy, and the client-info
 * source is cast to BonusAmountAdapter and read directly. Only the FetchComponents construction
 * runs inside a trace span, and that span is closed whether construction returns or throws.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clientparameters.LazyExperimentsSnapshot;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import tracecontrol.TraceCloser;

public final class ClientParamsFactory implements Provider2 {

    /**
     * All nine fields have the same type, so the constructor's parameter order alone decides which
     * source fills which role.
     */
    private final ConfigSource contextProvider;
    private final ConfigSource trackerProvider;
    private final ConfigSource clientProvider;
    private final ConfigSource flagsProvider;
    private final ConfigSource deviceProvider;
    private final ConfigSource storeProvider;
    private final ConfigSource schedulerProvider;
    private final ConfigSource dataProvider;
    private final ConfigSource clientInfoProvider;

    public ClientParamsFactory(
            ConfigSource contextProvider,
            ConfigSource trackerProvider,
            ConfigSource clientProvider,
            ConfigSource flagsProvider,
            ConfigSource deviceProvider,
            ConfigSource storeProvider,
            ConfigSource schedulerProvider,
            ConfigSource dataProvider,
            ConfigSource clientInfoProvider) {
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        this.clientProvider = clientProvider;
        this.flagsProvider = flagsProvider;
        this.deviceProvider = deviceProvider;
        this.storeProvider = storeProvider;
        this.schedulerProvider = schedulerProvider;
        this.dataProvider = dataProvider;
        this.clientInfoProvider = clientInfoProvider;
    }

    @Override
    public final Object get() {
        // Each cast here assumes the provider returns that exact type; a mismatch throws
        // ClassCastException before any span is opened.
        Context context = (Context) this.contextProvider.get();
        SettingsStore storage = (SettingsStore) this.trackerProvider.get();
        // Providers.lazy wraps each source as a ContextProvider, so FetchComponents receives
        // providers rather than resolved values.
        ContextProvider clientProvider2 = Providers.lazy(this.clientProvider);
        ContextProvider flagsProvider2 = Providers.lazy(this.flagsProvider);
        ContextProvider deviceProvider2 = Providers.lazy(this.deviceProvider);
        ContextProvider storeProvider2 = Providers.lazy(this.storeProvider);
        Providers.lazy(this.schedulerProvider);
        LazyExperimentsSnapshot dataSource = (LazyExperimentsSnapshot) this.dataProvider.get();
        // This cast needs the client-info ConfigSource itself to be a BonusAmountAdapter, not
        // merely to return one.
        Stop clientInfoSource = ((BonusAmountAdapter) this.clientInfoProvider).get();
        // The span starts only after every provider has been read, so failures above are not
        // traced and leave no span to close.
        TraceSpan traceSpan = Tracer.beginSpan("create ClientParametersFetcher");
        FetchComponents components;
        try {
            components =
                    new FetchComponents(
                            context,
                            clientProvider2,
                            flagsProvider2,
                            deviceProvider2,
                            storeProvider2,
                            dataSource,
                            clientInfoSource);
        } catch (Throwable e) {
            // On failure the span is closed before rethrowing; if closing also throws, that error
            // is attached as suppressed so the construction error stays primary.
            if (traceSpan != null) {
                try {
                    TraceCloser.endSpan();
                } catch (Throwable e2) {
                    e.addSuppressed(e2);
                }
            }
            throw e;
        }
        // Success path: close the span only after construction has finished, then return the
        // bundle.
        if (traceSpan != null) {
            TraceCloser.endSpan();
        }
        return components;
    }
}
