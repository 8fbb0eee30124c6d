/*
 * Builder for CacheEntry that starts from CacheEntry.DEFAULT_INSTANCE, so creating one first loads
 * CacheEntry and runs its static block.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class CacheEntryBuilder extends MessageBuilder2<CacheEntry, CacheEntryBuilder> implements Database {
    public CacheEntryBuilder() {
      super(CacheEntry.DEFAULT_INSTANCE);
   }
}
