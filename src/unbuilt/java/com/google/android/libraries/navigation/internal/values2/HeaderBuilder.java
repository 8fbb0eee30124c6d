/*
 * Builder for Header messages whose state starts from the shared Header default instance.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.protobuf.MessageLiteBuilder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

/**
 * Builder to construct Header.
 */
public final class HeaderBuilder extends MessageLiteBuilder implements MessageLiteOrBuilder {
   public HeaderBuilder() {
      super(Header.DEFAULT_INSTANCE);
   }
}
