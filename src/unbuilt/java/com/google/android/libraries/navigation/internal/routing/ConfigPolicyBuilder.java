/*
 * Builder for DrivingConfig messages, seeded with DrivingConfig.DEFAULT_INSTANCE and returned by
 * DrivingConfig.dynamicMethod when the runtime asks for a builder.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ConfigPolicyBuilder
   extends GeneratedMessageLite.Builder
   implements MessageLiteOrBuilder {
   public ConfigPolicyBuilder() {
      super(DrivingConfig.DEFAULT_INSTANCE);
   }
}
