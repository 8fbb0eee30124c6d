/*
 * Assembles a new RpcRequestFactory on each get, so each call also builds a new SessionConfig with
 * all its nested messages. The context source is not queried here; it is wrapped by
 * ProviderHelper.lazy. The executor source is queried at once and its result cast to TaskExecutor.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.factories.ProviderHelper;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.threading.TaskExecutor;

public final class RpcRequestFactoryProvider implements Provider2 {
    private final ConfigSource contextProvider;
    private final ConfigSource executorProvider;

    public RpcRequestFactoryProvider(ConfigSource contextProvider, ConfigSource executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final RpcRequestFactory get() {
        ContextProvider stubFactory = ProviderHelper.lazy(this.contextProvider);
        // A result of any other type fails here with ClassCastException before the factory is
        // built.
        TaskExecutor taskExecutor = (TaskExecutor) this.executorProvider.get();
        return new RpcRequestFactory(stubFactory, taskExecutor);
    }
}
