/*
 * Passes RequestRecord's shared default instance to MessageBuilder2; RequestRecord's dispatch
 * creates one for its builder case.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class RequestRecordBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public RequestRecordBuilder() {
        super(RequestRecord.DEFAULT_INSTANCE);
    }
}
