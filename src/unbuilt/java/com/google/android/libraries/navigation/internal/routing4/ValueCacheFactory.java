/*
 * Builds a new ValueCache on each get call from the EventSource returned by busProvider and the
 * Executor2 from executorProvider. The cast requires executorProvider itself to be a
 * StateProvider. Each cache starts empty and only listens once onSessionUpdated registers its
 * listener.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.state.StateProvider;
import com.google.android.libraries.navigation.internal.eventsource.EventSource;
import com.google.android.libraries.navigation.internal.handles.Executor2;

public final class ValueCacheFactory implements Provider2 {
    private final ConfigSource busProvider;
    private final ConfigSource executorProvider;

    public ValueCacheFactory(final ConfigSource busProvider, final ConfigSource executorProvider) {
        this.busProvider = busProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        final EventSource bus = (EventSource) busProvider.get();
        final Executor2 executor2 = ((StateProvider) executorProvider).get();
        return new ValueCache(bus, executor2);
    }
}
