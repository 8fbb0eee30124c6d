/*
 * Hands out a new NetworkStats on every get() call, so each caller receives its own instance; the
 * null check after construction is the usual provides-method guard.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Preconditions;
import com.google.android.libraries.navigation.internal.stats.NetworkStats;

public final class StatsProvider implements Factory {
    private final Provider factory;

    public StatsProvider(Provider configSource) {
        this.factory = configSource;
    }

    @Override
    public final Object get() {
        NetworkStats stats = new NetworkStats();
        Preconditions.checkNotNullFromProvides(stats);
        return stats;
    }
}
