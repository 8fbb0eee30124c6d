/*
 * Builder seeded with RouteRequest.DEFAULT_INSTANCE and returned by RouteRequest.dynamicMethod
 * when the runtime asks for a new builder.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class RouteRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public RouteRequestBuilder() {
      super(RouteRequest.DEFAULT_INSTANCE);
   }
}
