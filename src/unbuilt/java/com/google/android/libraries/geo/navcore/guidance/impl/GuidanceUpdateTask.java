/*
 * Callable that runs one route update on the dispatcher's session: call() passes the stored o_2 to
 * session.z and returns that result. RouteUpdateDispatcher.a creates one per update and submits it
 * to its executor.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.dg.o_2;

import java.util.concurrent.Callable;

public final class GuidanceUpdateTask implements Callable {
    public final RouteUpdateDispatcher dispatcher;
    public final o_2 update;

    public GuidanceUpdateTask(RouteUpdateDispatcher dispatcher, o_2 update) {
        this.dispatcher = dispatcher;
        this.update = update;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.dispatcher.session.z(this.update);
    }
}
