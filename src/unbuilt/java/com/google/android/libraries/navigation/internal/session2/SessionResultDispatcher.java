/*
 * Event listener that, whatever event arrives, builds an EnumFormatLookupU from the session's
 * ResponseHandler and the request and listener captured at construction. It then queues that task
 * on the session's executor.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.core.ResponseEvent;
import com.google.android.libraries.navigation.internal.core.ResponseListener;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;

public final class SessionResultDispatcher extends com.google.android.libraries.navigation.internal.nz.NoOpListener {
    final RouteAlert request;
    final ResponseListener listener;
    final SessionController session;

    public SessionResultDispatcher(SessionController session, RouteAlert request, ResponseListener listener) {
        this.request = request;
        this.listener = listener;
        this.session = session;
    }

    @Override
    public final void onEvent(Object response) {
        // The event must be a ResponseEvent or this cast throws; its contents are not used
        // otherwise.
        ResponseEvent response2 = (ResponseEvent) response;
        SessionController session = this.session;
        EnumFormatLookupU dispatch = new EnumFormatLookupU(session.dispatcher, request, listener);
        session.executor.execute(dispatch);
    }
}
