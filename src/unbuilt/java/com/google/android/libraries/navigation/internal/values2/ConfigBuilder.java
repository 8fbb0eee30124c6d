/*
 * Builder for Config messages whose state starts from the shared Config default instance.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.protobuf.MessageLiteBuilder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

/**
 * Builder to construct Config.
 */
public final class ConfigBuilder extends MessageLiteBuilder implements MessageLiteOrBuilder {
   public ConfigBuilder() {
      super(Config.DEFAULT_INSTANCE);
   }
}
