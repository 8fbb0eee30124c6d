/*
 * Builds a new UserEventRequest on every get, so each caller gets its own ClientConfig set up from
 * scratch.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.factory.ProviderHelper;

public final class UserEventRequestProvider implements com.google.android.libraries.navigation.internal.factory.Provider2 {
    private final com.google.android.libraries.navigation.internal.provider.ConfigSource channelProvider;
    private final com.google.android.libraries.navigation.internal.provider.ConfigSource sessionProvider;

    public UserEventRequestProvider(com.google.android.libraries.navigation.internal.provider.ConfigSource channelSource, com.google.android.libraries.navigation.internal.provider.ConfigSource sessionSource) {
        this.channelProvider = channelSource;
        this.sessionProvider = sessionSource;
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Provider2
    public final UserEventRequest get() {
        // The session source is read now and must yield a TaskExecutor, or the cast throws
        // ClassCastException; the channel source goes through ProviderHelper.toContextProvider.
        return new UserEventRequest(ProviderHelper.toContextProvider(this.channelProvider), (com.google.android.libraries.navigation.internal.tasks.TaskExecutor) this.sessionProvider.get());
    }
}
