/*
 * Builder for RouteRequest messages, seeded with RouteRequest.DEFAULT_INSTANCE; RouteRequest's
 * dispatcher creates one for typeId 5.
 */
package com.google.android.libraries.navigation.internal.usage;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class RouteRequestBuilder extends MessageBuilder2 implements Database {
    public RouteRequestBuilder() {
        super(RouteRequest.DEFAULT_INSTANCE);
    }
}
