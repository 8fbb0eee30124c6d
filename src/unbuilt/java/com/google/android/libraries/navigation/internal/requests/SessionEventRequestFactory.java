/*
 * Builds a new SessionEventRequest on every a() call. The context provider is not invoked; it is
 * passed through aes.e_2.c and handed on as an aep.a_2. The source provider, in contrast, is
 * invoked right away. Every call therefore runs the request's full constructor setup again.
 */
package com.google.android.libraries.navigation.internal.requests;

public final class SessionEventRequestFactory implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 contextProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 sourceProvider;

    public SessionEventRequestFactory(com.google.android.libraries.navigation.internal.afp.a_2 contextProvider, com.google.android.libraries.navigation.internal.afp.a_2 sourceProvider) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override public final SessionEventRequest a() {
        com.google.android.libraries.navigation.internal.afp.a_2 contextProvider = this.contextProvider;
        // The context is not fetched here; the resulting aep.a_2 is queried later, when dispatches
        // happen.
        com.google.android.libraries.navigation.internal.aep.a_2 c = com.google.android.libraries.navigation.internal.aes.e_2.c(contextProvider);
        com.google.android.libraries.navigation.internal.afp.a_2 sourceProvider = this.sourceProvider;
        // Fetched once per a() call; a result that is not an ia.aj_2 fails this cast with a
        // ClassCastException.
        com.google.android.libraries.navigation.internal.ia.aj_2 taskExecutor = (com.google.android.libraries.navigation.internal.ia.aj_2) sourceProvider.a();
        return new SessionEventRequest(c, taskExecutor);
    }
}
