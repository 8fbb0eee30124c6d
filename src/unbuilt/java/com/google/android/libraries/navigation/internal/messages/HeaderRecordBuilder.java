/*
 * Builder for HeaderRecord that starts from HeaderRecord.DEFAULT_INSTANCE, so creating one first
 * loads HeaderRecord and runs its static block.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class HeaderRecordBuilder extends MessageBuilder2<HeaderRecord, HeaderRecordBuilder> implements Database {
    public HeaderRecordBuilder() {
      super(HeaderRecord.DEFAULT_INSTANCE);
   }
}
