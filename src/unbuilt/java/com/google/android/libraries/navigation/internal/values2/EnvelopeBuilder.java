/*
 * Builder for Envelope messages whose state starts from the shared Envelope default instance.
 */
package com.google.android.libraries.navigation.internal.values2;

import com.google.android.libraries.navigation.internal.protobuf.MessageLiteBuilder;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

/**
 * Builder to construct Envelope.
 */
public final class EnvelopeBuilder extends MessageLiteBuilder implements MessageLiteOrBuilder {
   public EnvelopeBuilder() {
      super(Envelope.DEFAULT_INSTANCE);
   }
}
