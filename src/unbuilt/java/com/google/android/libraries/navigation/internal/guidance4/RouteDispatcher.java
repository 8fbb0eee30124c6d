/*
 * Sends a RouteRequestState in two steps. First, while holding the store's lock, it copies the
 * route's message into the preferences of the store's current client and creates a
 * UserEventClient. Then it launches the request payload and listener through a ConditionalExecutor
 * built from the bundle's checker, with this dispatcher's executor used for callbacks.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.clients.UserEventClient;
import com.google.android.libraries.navigation.internal.requests.UserEventProvider;
import com.google.android.libraries.navigation.internal.requests3.Completable;

import java.util.concurrent.Executor;

/**
 * Sends route requests through the store's current client, but only while the
 * bundle's checker is ready.
 */
public final class RouteDispatcher {

    private final UserEventProvider store;
    private final ServiceBundle bundle;
    private final Executor executor;

    public RouteDispatcher(UserEventProvider store,
                           ServiceBundle services,
                           Executor executor) {
        this.store = store;
        this.bundle = services;
        this.executor = executor;
    }

    public final Completable dispatch(RouteRequestState request) {
        UserEventClient launcher;
        // The assignment and the client creation share one lock on store, so other code that
        // synchronizes on store cannot change the preferences between the two steps.
        synchronized (store) {
            store.getClient().preferences = request.getRoute().message;
            launcher = store.createUserEventClient();
        }
        // A new ConditionalExecutor per call means readiness is checked at dispatch time.
        return new ConditionalExecutor(this.bundle.checker, launcher)
                .launch(request.getRequest(), request.getListener(), this.executor);
    }
}
