/*
 * Posts a boolean state to the Handler held by a HandlerHost, using message code 1 with the value
 * boxed as msg.obj.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import android.os.Handler;

final class HandlerNotifier {
    final HandlerHost host;

    public HandlerNotifier(HandlerHost host) {

        this.host = host;
    }

    public final void postState(boolean dTheta4OverDtm1) {
        // The handler is read from host on every call, so a handler replaced on the host is picked
        // up by the next post.
        Handler handler = host.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(dTheta4OverDtm1)));
    }

}
