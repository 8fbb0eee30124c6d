/*
 * Provides a builder for RouteOptions seeded with RouteOptions.DEFAULT_INSTANCE; RouteOptions
 * returns one for request 5.
 */
package com.google.android.libraries.navigation.internal.messages3;

import com.google.android.libraries.navigation.internal.protobuf.Builder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class RouteOptionsBuilder extends Builder implements MessageLiteOrBuilder {
    public RouteOptionsBuilder() {
        super(RouteOptions.DEFAULT_INSTANCE);
    }
}
