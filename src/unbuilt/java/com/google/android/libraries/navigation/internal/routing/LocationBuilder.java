/*
 * Builder that starts from LocationList.DEFAULT_INSTANCE and is what LocationList.dynamicMethod
 * returns for a new builder.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class LocationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public LocationBuilder() {
      super(LocationList.DEFAULT_INSTANCE);
   }
}
