/*
 * Passes RequestPayload's shared default instance to MessageBuilder2; RequestPayload's dispatch
 * returns one from its builder case.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class RequestPayloadBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public RequestPayloadBuilder() {
        super(RequestPayload.DEFAULT_INSTANCE);
    }
}
