/*
 * Builder for Settings2 messages whose state starts from the shared Settings2 default instance.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.protobuf.MessageLiteBuilder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

/**
 * Builder to construct Settings.
 */
public final class SettingsBuilder extends MessageLiteBuilder implements MessageLiteOrBuilder {
   public SettingsBuilder() {
      super(Settings2.DEFAULT_INSTANCE);
   }
}
