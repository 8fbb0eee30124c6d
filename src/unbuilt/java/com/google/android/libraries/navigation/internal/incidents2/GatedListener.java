/*
 * Listens for the result of one RPC and, on success, reports the request code and target it was
 * built with back to the owning session, but only when its enabled flag is set. The response is
 * cast to SecondMessage, and errors only read the session's static mode and the status error
 * before returning.
 */
package com.google.android.libraries.navigation.internal.incidents2;

import com.google.android.libraries.navigation.internal.errors.GeneratorFailedError;
import com.google.android.libraries.navigation.internal.messages.SecondMessage;
import com.google.android.libraries.navigation.internal.requestproto.RequestTarget;
import com.google.android.libraries.navigation.internal.rpc.Listener;
import com.google.android.libraries.navigation.internal.rpc.Request;
import com.google.android.libraries.navigation.internal.rpc.ResponseStatus;

final class GatedListener implements Listener {
    /**
     * Decides whether onResponse reports to the owner; when false, a successful response has no
     * effect beyond the cast.
     */
    final boolean enabled;
    final int requestCode;
    final RequestTarget target;
    final Session owner;

    public GatedListener(Session session, boolean enabled, int requestCode, RequestTarget target) {
        this.enabled = enabled;
        this.requestCode = requestCode;
        this.target = target;
        this.owner = session;
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.Listener
    public final void onError(Request request, ResponseStatus responseStatus) {
        int mode = Session.mode;
        GeneratorFailedError generatorFailedError = responseStatus.error;
    }

    @Override // com.google.android.libraries.navigation.internal.rpc.Listener
    public final void onResponse(Request request, Object response) {
        // The cast runs before the enabled check, so a response of any other type throws
        // ClassCastException even when the listener is disabled.
        SecondMessage secondMessage = (SecondMessage) response;
        if (this.enabled) {
            this.owner.handleResult(this.requestCode, this.target);
        }
    }
}
