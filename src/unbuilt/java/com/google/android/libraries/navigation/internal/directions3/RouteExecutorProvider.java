/*
 * Creates a TimedRouteExecutor by building a request factory and a timeout executor from two
 * sources and joining them.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.executors.StateProvider;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class RouteExecutorProvider implements Provider2 {
    private final ConfigSource requestFactoryProvider;
    private final ConfigSource timeoutExecutorProvider;

    public RouteExecutorProvider(ConfigSource requestFactoryProvider, ConfigSource timeoutExecutorProvider) {
        this.requestFactoryProvider = requestFactoryProvider;
        this.timeoutExecutorProvider = timeoutExecutorProvider;
    }

    @Override
    public final TimedRouteExecutor create() {
        // The sources are cast to concrete provider classes instead of being read with get. They
        // must be a RouteRequestFactoryProvider2 and a StateProvider, or create fails with
        // ClassCastException. Each create call builds a fresh factory and executor.
        RouteRequestFactory2 requestFactory = ((RouteRequestFactoryProvider2) this.requestFactoryProvider).create();
        Executor2 timeoutExecutor = ((StateProvider) this.timeoutExecutorProvider).create();
        return new TimedRouteExecutor(requestFactory, timeoutExecutor);
    }
}
