/*
 * Builder that starts from ViewportDefaults.DEFAULT_INSTANCE; it has only this no-argument
 * constructor and inherits all behavior from GeneratedMessageLite.Builder.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.MessageLiteOrBuilder;

public final class ViewportBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
   public ViewportBuilder() {
      super(ViewportDefaults.DEFAULT_INSTANCE);
   }
}
