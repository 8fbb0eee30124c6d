/*
 * Event listener that, on any event, queues a ReplyTask carrying the session's ResponseHandler and
 * the stored RouteAlert onto the session's executor.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.core.ReplyEvent;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;

public final class SessionResultForwarder extends com.google.android.libraries.navigation.internal.nz.NoOpListener {
    final RouteAlert request;
    final SessionController session;

    public SessionResultForwarder(SessionController session, RouteAlert request) {
        this.request = request;
        this.session = session;
    }

    @Override
    public final void onEvent(Object response) {
        // An argument that is not a ReplyEvent fails this cast; the event's contents are never
        // read.
        ReplyEvent response2 = (ReplyEvent) response;
        SessionController session = this.session;
        ReplyTask reply = new ReplyTask(session.dispatcher, request);
        session.executor.execute(reply);
    }
}
