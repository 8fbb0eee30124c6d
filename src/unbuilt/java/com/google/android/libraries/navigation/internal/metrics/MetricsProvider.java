/*
 * Provider2 that yields the Event2 of a MetricsHolder: get reads the holder from its ConfigSource,
 * takes getMetrics, passes it through Checks.validate and returns it.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.inject.Checks;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

public final class MetricsProvider implements Provider2 {
    private final ConfigSource sessionProvider;

    public MetricsProvider(ConfigSource sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        Object holder = sessionProvider.get();
        // The source must supply a MetricsHolder, or this cast throws ClassCastException.
        MetricsHolder holder1 = (MetricsHolder) holder;
        Event2 event2 = holder1.getMetrics();
        Checks.validate(event2);
        return event2;
    }
}
