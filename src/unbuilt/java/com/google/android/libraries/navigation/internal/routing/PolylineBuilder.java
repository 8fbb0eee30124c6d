/*
 * Builder whose starting message is TimingConfig.DEFAULT_INSTANCE; TimingConfig.dynamicMethod
 * returns one when the runtime requests a builder.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class PolylineBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public PolylineBuilder() {
      super(TimingConfig.DEFAULT_INSTANCE);
   }
}
