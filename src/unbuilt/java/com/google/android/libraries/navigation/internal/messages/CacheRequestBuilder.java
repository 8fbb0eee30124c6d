/*
 * Extendable builder for CacheRequest, started from CacheRequest.DEFAULT_INSTANCE; constructing it
 * loads CacheRequest first, which creates and registers that instance.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.ExtendableBuilder;
import com.google.android.libraries.navigation.internal.proto.ExtendableMessageOrBuilder;

public final class CacheRequestBuilder extends ExtendableBuilder<CacheRequest, CacheRequestBuilder> implements ExtendableMessageOrBuilder {
    public CacheRequestBuilder() {
      super(CacheRequest.DEFAULT_INSTANCE);
   }
}
