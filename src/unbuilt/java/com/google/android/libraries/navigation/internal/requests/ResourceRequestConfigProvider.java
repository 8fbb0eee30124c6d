/*
 * Assembles a new ResourceRequestConfig on each get() from two injected sources, one for the
 * dispatch channel and one for the task executor.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.ProviderUtil;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

public final class ResourceRequestConfigProvider implements Provider2<ResourceRequestConfig> {
    private final ConfigSource channelProvider;
    private final ConfigSource executorProvider;

    public ResourceRequestConfigProvider(ConfigSource channelProvider, ConfigSource executorProvider) {
        this.channelProvider = channelProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final ResourceRequestConfig get() {
        // The channel source is only wrapped by ProviderUtil.lazyOf here and is not resolved with
        // get(). The executor on the next line, by contrast, is fetched and cast immediately.
        ContextProvider channel = ProviderUtil.lazyOf(this.channelProvider);
        TaskExecutor threads = (TaskExecutor)this.executorProvider.get();
        return new ResourceRequestConfig(channel, threads);
    }
}
