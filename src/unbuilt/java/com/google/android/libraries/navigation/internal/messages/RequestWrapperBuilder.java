package com.google.android.libraries.navigation.internal.messages;

/**
 * Passes RequestWrapper's shared default instance to MessageBuilder2; RequestWrapper's dispatch
 * returns one from its builder case.
 */
public final class RequestWrapperBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public RequestWrapperBuilder() {
        super(RequestWrapper.DEFAULT_INSTANCE);
    }
}
