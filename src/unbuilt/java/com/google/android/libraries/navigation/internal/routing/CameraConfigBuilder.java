/*
 * Builder seeded with CameraConfig.DEFAULT_INSTANCE, so creating it initializes CameraConfig
 * first; CameraConfig.dynamicMethod creates it on request.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class CameraConfigBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public CameraConfigBuilder() {
      super(CameraConfig.DEFAULT_INSTANCE);
   }
}
