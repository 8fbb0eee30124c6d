/*
 * Provider that creates a new ResultCallback on each get. The callback combines the executor taken
 * from one source with the handler source wrapped by ImageSetEntry.lazy.
 */
package com.google.android.libraries.navigation.internal.network2;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.deferred.ContextProvider;
import com.google.android.libraries.navigation.internal.inject.ImageSetEntry;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.threading.StateProvider;

public final class GuardedCallbackFactory implements Provider2 {
    private final ConfigSource executors;
    private final ConfigSource handlers;

    public GuardedCallbackFactory(ConfigSource executors, ConfigSource handlers) {
        this.executors = executors;
        this.handlers = handlers;
    }

    @Override
    public final Object get() {
        // The executors source must be a StateProvider. Its get result is used directly as the
        // callback's executor, and a source of another type fails the cast.
        Executor2 executor = ((StateProvider) this.executors).get();
        // The handler source is wrapped with ImageSetEntry.lazy here instead of being read with
        // get.
        ContextProvider handler = ImageSetEntry.lazy(this.handlers);
        return new ResultCallback(executor, handler);
    }
}
