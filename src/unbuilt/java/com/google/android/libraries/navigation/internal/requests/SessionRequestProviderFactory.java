/*
 * Exposes the result of a SessionEventRequestFactory through the SessionEventRequests interface.
 * a() casts its provider to that factory, calls it, and passes the result through j_2.d before
 * returning it.
 */
package com.google.android.libraries.navigation.internal.requests;

public final class SessionRequestProviderFactory implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 provider;

    public SessionRequestProviderFactory(com.google.android.libraries.navigation.internal.afp.a_2 provider) {
        this.provider = provider;
    }

    @Override public final SessionEventRequests a() {
        // A provider of any other class fails this cast. Each call builds a new
        // SessionEventRequest.
        SessionEventRequest result = ((SessionEventRequestFactory) this.provider).a();
        com.google.android.libraries.navigation.internal.aes.j_2.d(result);
        return result;
    }
}
