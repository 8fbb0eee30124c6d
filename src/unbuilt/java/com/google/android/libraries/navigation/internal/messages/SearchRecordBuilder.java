/*
 * Builder for SearchRecord that starts from SearchRecord.DEFAULT_INSTANCE, so creating one first
 * loads SearchRecord and runs its static block.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class SearchRecordBuilder extends MessageBuilder2<SearchRecord, SearchRecordBuilder> implements Database {
    public SearchRecordBuilder() {
      super(SearchRecord.DEFAULT_INSTANCE);
   }
}
