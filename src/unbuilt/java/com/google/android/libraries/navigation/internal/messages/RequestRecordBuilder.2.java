/*
 * Builder for RequestRecord that starts from RequestRecord.DEFAULT_INSTANCE, so creating one first
 * loads RequestRecord and runs its static block.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.Database;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;

public final class RequestRecordBuilder extends MessageBuilder2<RequestRecord, RequestRecordBuilder> implements Database {
    public RequestRecordBuilder() {
      super(RequestRecord.DEFAULT_INSTANCE);
   }
}
