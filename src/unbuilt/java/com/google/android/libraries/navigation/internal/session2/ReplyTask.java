/*
 * Runnable that delivers one RouteAlert to a ResponseHandler when run, passing Absent.INSTANCE as
 * the second argument. It keeps both from construction so the call can be deferred to an executor,
 * as SessionResultForwarder does.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.routing2.ResponseHandler;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;

public final class ReplyTask implements Runnable {
    public final ResponseHandler dispatcher;
    public final RouteAlert message;

    public ReplyTask(ResponseHandler dispatcher, RouteAlert message) {
        this.dispatcher = dispatcher;
        this.message = message;
    }

    @Override
    public final void run() {
        dispatcher.handleResponse(message, Absent.INSTANCE);
    }
}
