/*
 * Creates a new LocationShiftConfig on each get, wrapping the channel source with Providers.wrap
 * and reading the task executor source right away.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.injection.Providers;
import com.google.android.libraries.navigation.internal.injection.Provider2;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

public final class LocationShiftConfigFactory implements Provider2 {
    private final ConfigSource channelSource;
    private final ConfigSource taskExecutorSource;

    public LocationShiftConfigFactory(ConfigSource channelSource, ConfigSource taskExecutorSource) {
        this.channelSource = channelSource;
        this.taskExecutorSource = taskExecutorSource;
    }

    @Override
    public LocationShiftConfig get() {
        ContextProvider channel = Providers.wrap(this.channelSource);
        // The executor is resolved on every get and must be a TaskExecutor, or the cast throws
        // ClassCastException. The config hands it on to LocationShiftCall.
        TaskExecutor executor = (TaskExecutor) this.taskExecutorSource.get();
        return new LocationShiftConfig(channel, executor);
    }
}
