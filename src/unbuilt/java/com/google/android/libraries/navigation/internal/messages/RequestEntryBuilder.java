/*
 * Passes RequestEntry's shared default instance to MessageBuilder2; RequestEntry's dispatch
 * creates one for its builder case.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class RequestEntryBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public RequestEntryBuilder() {
        super(RequestEntry.DEFAULT_INSTANCE);
    }
}
