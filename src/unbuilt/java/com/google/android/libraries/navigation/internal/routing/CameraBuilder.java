/*
 * Builder whose starting message is CameraSettings.DEFAULT_INSTANCE; CameraSettings.dynamicMethod
 * returns a new one when the runtime asks for a builder.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class CameraBuilder
   extends GeneratedMessageLite.Builder
   implements MessageLiteOrBuilder {
   public CameraBuilder() {
      super(CameraSettings.DEFAULT_INSTANCE);
   }
}
