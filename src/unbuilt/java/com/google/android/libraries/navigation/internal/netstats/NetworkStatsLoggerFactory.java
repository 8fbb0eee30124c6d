/*
 * Provides NetworkStatsLogger instances: it takes a clock and a metric listener from providers,
 * builds the logger, and registers an ActivityStatsCallbacks for it on the Application so that
 * activity resume and pause drive the logger's session counters. Each create call makes a new
 * logger and registers another callback, which the Application keeps for as long as it stays
 * registered.
 */
package com.google.android.libraries.navigation.internal.netstats;

import android.app.Application;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.factories.ProviderHolder;
import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.kh.TickListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import traceutil.TraceCloser;

public final class NetworkStatsLoggerFactory implements Provider2 {
    private final ConfigSource clockProvider;
    private final ConfigSource configProvider;
    private final ConfigSource contextProvider;
    private final ConfigSource metricsProvider;

    /**
     * All four arguments share one type, so order is the only binding: clock, metrics, config,
     * then context.
     */
    public NetworkStatsLoggerFactory(ConfigSource configSource, ConfigSource configSource2, ConfigSource configSource3, ConfigSource configSource4) {
        this.clockProvider = configSource;
        this.metricsProvider = configSource2;
        this.configProvider = configSource3;
        this.contextProvider = configSource4;
    }

    @Override // com.google.android.libraries.navigation.internal.factories.Provider2
    public final Object create() {
        Clock clock = (Clock) this.clockProvider.create();
        MetricListener metricListener = (MetricListener) this.metricsProvider.create();
        TickListener tickListener = (TickListener) this.configProvider.create();
        NetworkStatsLogger networkStatsLogger = new NetworkStatsLogger(clock, metricListener);
        // The context provider must be a ProviderHolder whose value is the Application; any other
        // provider type fails this cast.
        Application application = (Application) ((ProviderHolder) this.contextProvider).value;
        // Registration runs inside a trace span that is closed on both success and failure, with
        // any close failure added as suppressed.
        TraceSpan b = Tracer.begin("initNetworkStatsLogger");
        try {
            application.registerActivityLifecycleCallbacks(new ActivityStatsCallbacks(networkStatsLogger));
        } catch (Throwable th) {
            if (b != null) {
                try {
                    TraceCloser.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (b != null) {
            TraceCloser.close();
        }
        return networkStatsLogger;
    }
}
