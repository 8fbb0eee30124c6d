/*
 * Passes RequestEnvelope's shared default instance to MessageBuilder2; RequestEnvelope's dispatch
 * returns one from its builder case.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class RequestEnvelopeBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public RequestEnvelopeBuilder() {
        super(RequestEnvelope.DEFAULT_INSTANCE);
    }
}
