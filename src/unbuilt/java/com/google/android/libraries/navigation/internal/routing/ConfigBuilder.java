/*
 * Builder that starts from ConfigDefaults.DEFAULT_INSTANCE; its constructor takes no arguments and
 * adds nothing to GeneratedMessageLite.Builder.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ConfigBuilder
   extends GeneratedMessageLite.Builder
   implements MessageLiteOrBuilder {
   public ConfigBuilder() {
      super(ConfigDefaults.DEFAULT_INSTANCE);
   }
}
