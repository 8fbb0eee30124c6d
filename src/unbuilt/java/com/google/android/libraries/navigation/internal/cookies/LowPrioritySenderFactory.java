/*
 * Creates a new LowPrioritySender on each get call. The injected source is cast to StateProvider,
 * and its get result becomes the executor, so a source of another type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class LowPrioritySenderFactory implements Provider2 {
    private final ConfigSource executorProvider;

    public LowPrioritySenderFactory(ConfigSource configSource) {
        this.executorProvider = configSource;
    }

    @Override
    public final Object get() {
        return new LowPrioritySender(((StateProvider) this.executorProvider).get());
    }
}
