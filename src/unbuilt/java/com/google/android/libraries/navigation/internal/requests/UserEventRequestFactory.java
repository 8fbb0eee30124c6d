/*
 * Supplies a UserEventRequest typed as RequestConfig. get casts the wrapped source to
 * UserEventRequestProvider, which constructs a new request on each call, and returns that same
 * object after a not-null check.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.factory.Checks;

public final class UserEventRequestFactory implements com.google.android.libraries.navigation.internal.factory.Provider2 {
    private final com.google.android.libraries.navigation.internal.provider.ConfigSource provider;

    public UserEventRequestFactory(com.google.android.libraries.navigation.internal.provider.ConfigSource configSource) {
        this.provider = configSource;
    }

    @Override // com.google.android.libraries.navigation.internal.factory.Provider2
    public final RequestConfig get() {
        // A source of any other class throws ClassCastException here.
        UserEventRequest userEventRequest = ((UserEventRequestProvider) this.provider).get();
        Checks.checkNotNull(userEventRequest);
        return userEventRequest;
    }
}
