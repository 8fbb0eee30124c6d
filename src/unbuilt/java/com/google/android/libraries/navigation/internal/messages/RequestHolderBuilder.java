/*
 * Passes RequestHolder's shared default instance to MessageBuilder2; RequestHolder's dispatch
 * creates one for its builder case.
 */
package com.google.android.libraries.navigation.internal.messages;

public final class RequestHolderBuilder extends com.google.android.libraries.navigation.internal.proto.MessageBuilder2 implements com.google.android.libraries.navigation.internal.proto.Database {
    public RequestHolderBuilder() {
        super(RequestHolder.DEFAULT_INSTANCE);
    }
}
