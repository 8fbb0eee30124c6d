/*
 * Extendable builder for StreamRecord, started from StreamRecord.DEFAULT_INSTANCE; constructing it
 * first loads StreamRecord, which creates and registers that instance.
 */
package com.google.android.libraries.navigation.internal.messages;

import com.google.android.libraries.navigation.internal.proto.ExtendableBuilder;
import com.google.android.libraries.navigation.internal.proto.ExtendableMessageOrBuilder;

public final class StreamRecordBuilder extends ExtendableBuilder<StreamRecord, StreamRecordBuilder> implements ExtendableMessageOrBuilder {
    public StreamRecordBuilder() {
      super(StreamRecord.DEFAULT_INSTANCE);
   }
}
