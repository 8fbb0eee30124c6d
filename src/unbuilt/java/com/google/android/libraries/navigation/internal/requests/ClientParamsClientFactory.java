/*
 * Supplies a ClientParamsRequest from a wrapped source. get casts the source to
 * ClientParamsRequestProvider, which builds a new request on each call, and returns that same
 * object after a not-null check.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.factory.Checks;

public final class ClientParamsClientFactory implements com.google.android.libraries.navigation.internal.factory.Provider2 {
    private final com.google.android.libraries.navigation.internal.provider.ConfigSource provider;

    public ClientParamsClientFactory(com.google.android.libraries.navigation.internal.provider.ConfigSource configSource) {
        this.provider = configSource;
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Provider2
    public final Object get() {
        // A source that is not a ClientParamsRequestProvider throws ClassCastException here.
        ClientParamsRequest clientParamsRequest = ((ClientParamsRequestProvider) this.provider).get();
        Checks.checkNotNull(clientParamsRequest);
        return clientParamsRequest;
    }
}
