/*
 * Supplies the trace label for writing a request: RequestUtil passes one to Tracer.beginLazy, and
 * toMessage renders the routing request after a fixed prefix.
 */
package com.google.android.libraries.navigation.internal.netstats;

import com.google.android.libraries.navigation.internal.tracing.MessageSource;
import com.google.android.libraries.navigation.internal.routing.RoutingRequest;
import com.google.android.libraries.navigation.internal.tag.Logger;

public final class WriteRequestMessage implements MessageSource {
    public final RoutingRequest request;

    public WriteRequestMessage(RoutingRequest routingRequest) {
        this.request = routingRequest;
    }

    @Override // com.google.android.libraries.navigation.internal.tracing.MessageSource
    public final Logger toMessage() {
        // The prefix ends with a space, which separates it from the request's text.
        return Logger.forEnumWithPrefix("writeRequest ", this.request);
    }
}
