/*
 * Builder for HeaderData that starts from HeaderData.DEFAULT_INSTANCE, so creating one first loads
 * HeaderData and runs its static block.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class HeaderDataBuilder extends MessageBuilder2<HeaderData, HeaderDataBuilder> implements Database {
    public HeaderDataBuilder() {
      super(HeaderData.DEFAULT_INSTANCE);
   }
}
