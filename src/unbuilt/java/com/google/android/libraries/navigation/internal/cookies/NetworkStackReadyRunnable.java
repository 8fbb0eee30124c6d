/*
 * When run, completes the request context's networkStackReady value with a NetworkStackReady
 * header whose value is true.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.headers.HeaderValue;

public final class NetworkStackReadyRunnable implements Runnable {
    public final RequestContext requestContext;

    public NetworkStackReadyRunnable(RequestContext requestContext) {
        this.requestContext = requestContext;
    }

    @Override
    public final void run() {
        this.requestContext.networkStackReady.set(new HeaderValue("NetworkStackReady", Boolean.toString(true)));
    }
}
