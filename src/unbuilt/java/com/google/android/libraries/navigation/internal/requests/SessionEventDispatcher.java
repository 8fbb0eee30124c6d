/*
 * Sends nl_2 messages using the request setup of a SessionEventRequest. The constructor takes that
 * request's context provider and wraps its c_2 in a new e_2. Each a() call then fetches a d_2 from
 * the provider and passes it the message, that e_2, the listener and the executor, returning
 * whatever d_2 returns.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.messages.nl_2;

import java.util.concurrent.Executor;

public final class SessionEventDispatcher implements com.google.android.libraries.navigation.internal.gy.g_2 {
    private final com.google.android.libraries.navigation.internal.aep.a_2 provider;
    final com.google.android.libraries.navigation.internal.gz.e_2 requestHandler;

    public SessionEventDispatcher(SessionEventRequest sessionEventRequest) {
        SessionEventRequest sessionEventRequest1 = sessionEventRequest;
        com.google.android.libraries.navigation.internal.aep.a_2 contextProvider = sessionEventRequest1.context;
        this.provider = contextProvider;
        com.google.android.libraries.navigation.internal.gz.c_2 iRequest = sessionEventRequest1.request;
        // One e_2 per dispatcher, built once here and reused by every a() call.
        this.requestHandler = new com.google.android.libraries.navigation.internal.gz.e_2(iRequest);
    }

    @Override public final com.google.android.libraries.navigation.internal.gy.b_2 a(Object obj, com.google.android.libraries.navigation.internal.gy.e_2 listener, Executor executor) {
        com.google.android.libraries.navigation.internal.aep.a_2 provider = this.provider;
        // An obj that is not an nl_2 fails here with a ClassCastException.
        nl_2 arg = (nl_2) obj;
        // The provider is queried on every call, not once at construction, so each dispatch uses
        // whatever d_2 it returns at that moment.
        com.google.android.libraries.navigation.internal.gy.d_2 m = (com.google.android.libraries.navigation.internal.gy.d_2) provider.a();
        return m.a(arg, this.requestHandler, listener, executor);
    }
}
