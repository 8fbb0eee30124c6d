/*
 * Provider2 that builds a fresh MetricsHolder on every get call, wrapping its ConfigSource through
 * Providers.contextOf so the holder reads its listener from that context provider.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.lazyvalue.ContextProvider;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

public final class MetricsHolderFactory implements Provider2 {
    private final ConfigSource sessionProvider;

    public MetricsHolderFactory(ConfigSource sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        ConfigSource source = this.sessionProvider;
        ContextProvider adapted = Providers.contextOf(source);
        // No instance is cached, so each caller gets its own Recorder.
        return new MetricsHolder(adapted);
    }
}
