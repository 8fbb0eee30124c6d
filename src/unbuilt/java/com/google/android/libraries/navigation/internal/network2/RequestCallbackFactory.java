/*
 * Provider that creates a new RequestCallback on each get. The callback is built from the executor
 * held by one source and the handler source wrapped by ImageSetEntry.lazy.
 */
package com.google.android.libraries.navigation.internal.network2;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.deferred.ContextProvider;
import com.google.android.libraries.navigation.internal.inject.ImageSetEntry;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.threading.StateProvider;

public final class RequestCallbackFactory implements Provider2 {
    private final ConfigSource executors;
    private final ConfigSource handlers;

    public RequestCallbackFactory(ConfigSource executors, ConfigSource handlers) {
        this.executors = executors;
        this.handlers = handlers;
    }

    @Override
    public final Object get() {
        // The executors source must be a StateProvider. Its get result, an Executor2, is used as
        // the callback's Executor, and a source of another type fails the cast.
        Executor2 executor2 = ((StateProvider) this.executors).get();
        // The handler source is wrapped with ImageSetEntry.lazy here instead of being read with
        // get, so this call does not ask it for a value.
        ContextProvider handler = ImageSetEntry.lazy(this.handlers);
        return new RequestCallback(executor2, handler);
    }
}
