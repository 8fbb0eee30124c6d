/*
 * Builder for Route; it starts from Route.defaultInstance, whose priority is already 1, passed to
 * the superclass.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class RouteBuilder extends GeneratedMessageLite.Builder<Route, RouteBuilder> implements MessageLiteOrBuilder {
    public RouteBuilder() {
        super(Route.defaultInstance);
    }
}
