/*
 * Supplies a fresh ResourceCallInvoker on each get(), built from a fresh config obtained from the
 * wrapped source.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

public final class ResourceCallInvokerProvider implements Provider2<Object> {
    private final ConfigSource provider;

    public ResourceCallInvokerProvider(ConfigSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The source must be a ResourceRequestConfigProvider; any other ConfigSource fails this
        // cast.
        ResourceRequestConfig config = ((ResourceRequestConfigProvider) this.provider).get();
        return new ResourceCallInvoker(config);
    }
}
