/*
 * Builder typed on SearchRequest2 and started from its DEFAULT_INSTANCE, so constructing one first
 * loads SearchRequest2 and runs its static initialization.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class SearchRequestBuilder extends MessageBuilder2<SearchRequest2, SearchRequestBuilder> implements Database {
    public SearchRequestBuilder() {
      super(SearchRequest2.DEFAULT_INSTANCE);
   }
}
