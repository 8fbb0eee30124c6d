/*
 * Passes HeaderedRecord's shared default instance to MessageBuilder2; HeaderedRecord's dispatch
 * returns one from its builder case.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class HeaderedRecordBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public HeaderedRecordBuilder() {
        super(HeaderedRecord.DEFAULT_INSTANCE);
    }
}
