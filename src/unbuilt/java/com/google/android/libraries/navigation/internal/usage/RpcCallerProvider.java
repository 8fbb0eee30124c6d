/*
 * Supplies a new RpcCaller on every get, after first asking its ConfigSource for a fresh
 * RpcRequestFactory. The source must be an RpcRequestFactoryProvider, or the cast in get fails.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;

public final class RpcCallerProvider implements Provider2 {
    private final ConfigSource factoryProvider;

    public RpcCallerProvider(ConfigSource factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final Object get() {
        RpcRequestFactory factory = ((RpcRequestFactoryProvider) this.factoryProvider).get();
        return new RpcCaller(factory);
    }
}
