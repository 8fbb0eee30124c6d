/*
 * Produces a new DirectionsConfig on each get, wrapping the channel source through Providers.wrap
 * and resolving the task executor source immediately.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

public final class DirectionsConfigFactory implements Provider2 {
    private final ConfigSource channelSource;
    private final ConfigSource taskExecutorSource;

    public DirectionsConfigFactory(ConfigSource channelSource, ConfigSource taskExecutorSource) {
        this.channelSource = channelSource;
        this.taskExecutorSource = taskExecutorSource;
    }

    @Override
    public DirectionsConfig get() {
        ContextProvider channel = Providers.wrap(this.channelSource);
        // The executor source is read on every get and must yield a TaskExecutor, or the cast
        // throws ClassCastException.
        TaskExecutor executor = (TaskExecutor) this.taskExecutorSource.get();
        return new DirectionsConfig(channel, executor);
    }
}
